// Stand-in for the Storyly stories SDK's vertical feed view base (com.fentavio.storyly.verticalfeed.core).
package com.fentavio.storyly.verticalfeed.core

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class STRVerticalFeedView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr)
