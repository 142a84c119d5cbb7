// Stand-in for the Storyly stories SDK's vertical feed bar styling
// (com.fentavio.storyly.verticalfeed.config.bar); the app sets nothing on it.
package com.fentavio.storyly.verticalfeed.config.bar

class StorylyVerticalFeedBarStyling private constructor() {
    class Builder {
        fun build() = StorylyVerticalFeedBarStyling()
    }
}
