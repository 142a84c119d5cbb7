// Stand-in for the Storyly stories SDK's vertical (video) feed bar (com.fentavio.storyly.verticalfeed):
// it holds its init and listener and shows nothing, as there is no stories server to load a feed from.
package com.fentavio.storyly.verticalfeed

import android.content.Context
import android.util.AttributeSet
import com.fentavio.storyly.verticalfeed.config.StorylyVerticalFeedConfig
import com.fentavio.storyly.verticalfeed.core.STRVerticalFeedView
import com.fentavio.storyly.verticalfeed.listener.StorylyVerticalFeedListener

class StorylyVerticalFeedInit(val storylyId: String, val config: StorylyVerticalFeedConfig)

class VerticalFeedGroup(val uniqueId: String, val index: Int)

class VerticalFeedItem(val uniqueId: String, val title: String, val actionUrl: String?, val currentTime: Long?)

open class VerticalFeedItemComponent

class StorylyVerticalFeedBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : STRVerticalFeedView(context, attrs, defStyleAttr) {

    var storylyVerticalFeedInit: StorylyVerticalFeedInit? = null
        private set
    var storylyVerticalFeedListener: StorylyVerticalFeedListener? = null
        private set

    fun setStorylyVerticalFeedInit(init: StorylyVerticalFeedInit) {
        storylyVerticalFeedInit = init
    }

    fun setStorylyVerticalFeedListener(listener: StorylyVerticalFeedListener) {
        storylyVerticalFeedListener = listener
    }
}
