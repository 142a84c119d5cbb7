// Stand-in for the Storyly stories SDK's bar configuration (com.fentavio.storyly.config): it holds
// what the app sets.
package com.fentavio.storyly.config

import com.fentavio.storyly.config.styling.group.StorylyStoryGroupStyling
import com.fentavio.storyly.config.styling.story.StorylyStoryStyling

class StorylyConfig private constructor(
    val customParameter: String?,
    val isTestMode: Boolean,
    val storyGroupStyling: StorylyStoryGroupStyling?,
    val storyStyling: StorylyStoryStyling?
) {
    var userData: Map<String, String> = emptyMap()
    var labels: Set<String> = emptySet()

    class Builder {
        private var customParameter: String? = null
        private var testMode = false
        private var storyGroupStyling: StorylyStoryGroupStyling? = null
        private var storyStyling: StorylyStoryStyling? = null

        fun setCustomParameter(customParameter: String?) = apply { this.customParameter = customParameter }
        fun setTestMode(isTest: Boolean) = apply { testMode = isTest }
        fun setStoryGroupStyling(styling: StorylyStoryGroupStyling) = apply { storyGroupStyling = styling }
        fun setStoryStyling(styling: StorylyStoryStyling) = apply { storyStyling = styling }
        fun build() = StorylyConfig(customParameter, testMode, storyGroupStyling, storyStyling)
    }
}
