// Stand-in for the Storyly stories SDK's vertical feed configuration
// (com.fentavio.storyly.verticalfeed.config): it holds what the app sets.
package com.fentavio.storyly.verticalfeed.config

import com.fentavio.storyly.verticalfeed.config.bar.StorylyVerticalFeedBarStyling
import com.fentavio.storyly.verticalfeed.config.group.StorylyVerticalFeedGroupStyling

class StorylyVerticalFeedConfig private constructor(
    val isTestMode: Boolean,
    val labels: Set<String>,
    val userData: Map<String, String>,
    val groupStyling: StorylyVerticalFeedGroupStyling?,
    val barStyling: StorylyVerticalFeedBarStyling?
) {
    class Builder {
        private var testMode = false
        private var labels: Set<String> = emptySet()
        private var userData: Map<String, String> = emptyMap()
        private var groupStyling: StorylyVerticalFeedGroupStyling? = null
        private var barStyling: StorylyVerticalFeedBarStyling? = null

        fun setTestMode(isTest: Boolean) = apply { testMode = isTest }
        fun setLabels(labels: Set<String>) = apply { this.labels = labels }
        fun setUserData(data: Map<String, String>) = apply { userData = data }
        fun setVerticalFeedGroupStyling(styling: StorylyVerticalFeedGroupStyling) = apply { groupStyling = styling }
        fun setVerticalFeedBarStyling(styling: StorylyVerticalFeedBarStyling) = apply { barStyling = styling }
        fun build() = StorylyVerticalFeedConfig(testMode, labels, userData, groupStyling, barStyling)
    }
}
