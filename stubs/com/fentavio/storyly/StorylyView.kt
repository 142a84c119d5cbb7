// Stand-in for the Storyly stories SDK's story bar (com.fentavio.storyly), which no registry serves.
// It holds its init and listener and shows nothing: with no stories server it reports every load
// as done with no story groups, so there is never a story to open.
package com.fentavio.storyly

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.fentavio.storyly.analytics.StorylyEvent
import com.fentavio.storyly.config.StorylyConfig

class StorylyInit(val storylyId: String, val config: StorylyConfig)

enum class StorylyDataSource { Local }

enum class PlayMode { Default }

interface StorylyListener {
    fun storylyLoaded(storylyView: StorylyView, storyGroupList: List<StoryGroup>, dataSource: StorylyDataSource) {}
    fun storylyActionClicked(storylyView: StorylyView, story: Story) {}
    fun storylyEvent(
        storylyView: StorylyView,
        event: StorylyEvent,
        storyGroup: StoryGroup?,
        story: Story?,
        storyComponent: StoryComponent?
    ) {}
}

class StorylyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var storyGroups: List<StoryGroup> = emptyList()
    private var loadPending = false

    private var init: StorylyInit? = null

    var storylyInit: StorylyInit
        get() = checkNotNull(init) { "storylyInit is not set" }
        set(value) {
            init = value
            load()
        }

    var storylyListener: StorylyListener? = null
        set(value) {
            field = value
            load()
        }

    /** Opens a loaded story group; false when no group has that id. */
    fun openStory(storyGroupId: String, storyId: String? = null, playMode: PlayMode = PlayMode.Default): Boolean =
        storyGroups.any { it.uniqueId == storyGroupId }

    // One load report per batch of changes, once the view runs on the main thread.
    private fun load() {
        if (loadPending || init == null) return
        loadPending = true
        post {
            loadPending = false
            storyGroups = emptyList()
            storylyListener?.storylyLoaded(this, storyGroups, StorylyDataSource.Local)
        }
    }
}
