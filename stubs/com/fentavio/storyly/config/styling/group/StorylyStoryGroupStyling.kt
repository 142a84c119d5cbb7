// Stand-in for the Storyly stories SDK's story group styling (com.fentavio.storyly.config.styling.group):
// it holds what the app sets.
package com.fentavio.storyly.config.styling.group

import android.graphics.Typeface
import com.fentavio.storyly.StoryGroupSize

class StorylyStoryGroupStyling private constructor(
    val titleSeenColor: Int?,
    val titleNotSeenColor: Int?,
    val titleTypeface: Typeface?,
    val size: StoryGroupSize?
) {
    class Builder {
        private var titleSeenColor: Int? = null
        private var titleNotSeenColor: Int? = null
        private var titleTypeface: Typeface? = null
        private var size: StoryGroupSize? = null

        fun setTitleSeenColor(color: Int) = apply { titleSeenColor = color }
        fun setTitleNotSeenColor(color: Int) = apply { titleNotSeenColor = color }
        fun setTitleTypeface(typeface: Typeface) = apply { titleTypeface = typeface }
        fun setSize(size: StoryGroupSize) = apply { this.size = size }
        fun build() = StorylyStoryGroupStyling(titleSeenColor, titleNotSeenColor, titleTypeface, size)
    }
}
