// Stand-in for the Storyly stories SDK's vertical feed group styling
// (com.fentavio.storyly.verticalfeed.config.group): it holds the icon height the app sets.
package com.fentavio.storyly.verticalfeed.config.group

class StorylyVerticalFeedGroupStyling private constructor(val iconHeight: Int?) {
    class Builder {
        private var iconHeight: Int? = null

        fun setIconHeight(height: Int) = apply { iconHeight = height }
        fun build() = StorylyVerticalFeedGroupStyling(iconHeight)
    }
}
