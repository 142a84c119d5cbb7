/*
 * Models a retail banner carousel built from tabs, where each tab is itself a DashboardElement
 * with an action, optional media and an index. mapElement merges a fresh banner with an older
 * matching one. When compareWith returns false for the old and new tab lists, the new tabs are
 * kept, but each takes its media from the old tab with the same index. Otherwise the old tabs are
 * reused whole.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import pl.com.ralmetra.centauros.basic.extensions.compareWith
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardMedia

data class RetailBannerDashboardElement(
    override val id: String,
    val tabs: List<Tab>,
    override val bannerFriendlyName: String?
) : DashboardElement() {
    override val creativeName: String
        get() = "retail_slider"
    override val analyticsTitle: String
        get() = ""
    override val cardName: String
        get() = ""

    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        if (oldMatchingElement is RetailBannerDashboardElement) {
            if(!oldMatchingElement.tabs.compareWith(tabs)) {
                return copy(
                    tabs = tabs.map { tab ->
                        val oldTabWithIndex =
                            oldMatchingElement.tabs.firstOrNull { it.index == tab.index }
                        // A new tab with no old tab of the same index gets null media. If several
                        // old tabs share an index, the first one is used.
                        tab.copy(
                            dashboardMedia = oldTabWithIndex?.dashboardMedia
                        )
                    }
                )
            }
            return copy(tabs = oldMatchingElement.tabs)
        } else {
            return this
        }
    }

    data class Tab(
        override val id: String,
        val dashboardAction: DashboardHomeAction,
        val dashboardMedia: DashboardMedia?,
        override val index: Int,
        val sendIndexToAnalytics: Boolean,
        val single: Boolean,
        override val bannerFriendlyName: String?
    ) : DashboardElement(), DashboardIndexProvider {
        /**
         * A tab marked single reports its own creative name; any other tab matches the parent
         * banner's "retail_slider".
         */
        override val creativeName: String
            get() = if (single) "retail_single_banner" else "retail_slider"
        override val analyticsTitle: String
            get() = bannerFriendlyName ?: ""
        override val cardName: String
            get() = bannerFriendlyName ?: ""

        override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
            return this
        }
    }
}
