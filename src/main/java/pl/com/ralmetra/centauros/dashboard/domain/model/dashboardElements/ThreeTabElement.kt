/*
 * Models a multi-tab dashboard card whose tabs are themselves dashboard elements with media, an
 * action, texts and an index. mapElement reconciles a newly built card with the previous one so
 * that earlier tab media carries over.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import pl.com.ralmetra.centauros.basic.extensions.compareWith
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardMedia

data class ThreeTabElement(
    override val id: String,
    val tabs: List<Tab>,
    val showApla: Boolean,
    override val bannerFriendlyName: String?,
) : DashboardElement() {
    override val cardName: String get() = creativeName
    override val creativeName: String = "multi-tab"
    override val analyticsTitle: String get() = ""

    // When the tabs differ, new tabs keep the media of the old tab with the same id and index
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement =
        if (oldMatchingElement !is ThreeTabElement) this
        else {
            // When compareWith reports the lists as matching, the old tab list is reused whole
            // instead of the new one.
            if (!oldMatchingElement.tabs.compareWith(tabs))
                copy(tabs = tabs.map { newTab ->
                    val oldTab = oldMatchingElement.tabs.firstOrNull {
                        // Both id and index must match, so a tab with id "a" moved from index 0 to
                        // 1 gets null media.
                        it.id == newTab.id && it.index == newTab.index
                    }
                    newTab.copy(dashboardMedia = oldTab?.dashboardMedia)
                })
            else copy(tabs = oldMatchingElement.tabs)
        }

    /**
     * Declared in the body, timerRunning is left out of equals, hashCode and copy, so every copy
     * starts with true.
     */
    var timerRunning = true

    data class Tab(
        val dashboardMedia: DashboardMedia?,
        val dashboardAction: DashboardHomeAction,
        override val title: String,
        val description: String,
        val textBackgroundColor: String,
        val filmCover: Boolean?,
        override val id: String,
        override val index: Int,
        val sendIndexToAnalytics: Boolean,
        override val bannerFriendlyName: String?,
    ) : DashboardElement(), DashboardIndexProvider, DashboardTitleProvider {
        override val analyticsTitle: String get() = title
        override val cardName: String get() = title
        override val creativeName: String = "multi-tab"
        /**
         * Tabs return themselves, because the parent card merges their media.
         */
        override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement = this
    }
}
