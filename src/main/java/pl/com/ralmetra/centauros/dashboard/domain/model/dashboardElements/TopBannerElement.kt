/*
 * Models a wide top banner dashboard element made of tabs and merges a newly built banner with the
 * previous one. mapElement keeps the old tab list, or the new tabs carrying the old tabs' media,
 * and restores the timer flag that copy() would reset.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import pl.com.ralmetra.centauros.basic.extensions.compareWith
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardMedia

data class TopBannerElement(
    override val id: String,
    val tabs: List<Tab>,
    val showApla: Boolean,
    override val bannerFriendlyName: String?
) : DashboardElement() {
    override val creativeName = "wide-top-banner"
    override val analyticsTitle: String = ""
    override val cardName: String = ""
    /**
     * This is a body property, so copy() does not carry it and each new instance starts at true;
     * mapElement reassigns it after copying.
     */
    var timerRunning: Boolean = true

    data class Tab(
        val dashboardMedia: DashboardMedia?,
        val dashboardAction: DashboardHomeAction,
        override val title: String?,
        val description: String?,
        val buttonText: String?,
        override val id: String,
        override val index: Int,
        val sendIndexToAnalytics: Boolean,
        val textColor: String?,
        val buttonColor: String?,
        val buttonTextColor: String?,
        val showButton: Boolean,
        override val bannerFriendlyName: String?,
        val campaignId: String?
    ) : DashboardElement(), DashboardIndexProvider, DashboardTitleProvider {
        override val creativeName = "wide-top-banner"
        override val analyticsTitle: String
            get() = title ?: ""
        override val cardName: String
            get() = this@Tab.bannerFriendlyName ?: ""

        /**
         * A tab is never merged: the new tab is returned whatever the old element is.
         */
        override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
            return this@Tab
        }
    }

    override fun mapElement(
        oldMatchingElement: DashboardElement
    ): DashboardElement {
        // Any other element type means there is no merge, and this banner is returned unchanged.
        val element = oldMatchingElement.takeIf { it is TopBannerElement } as? TopBannerElement
            ?: return this@TopBannerElement

        return if (element.tabs.compareWith(tabs)) {
            // Reuses the old tab objects; for example, an old timerRunning of false is restored
            // after copy() set it to true.
            this@TopBannerElement.copy(tabs = element.tabs).also {
                it.timerRunning = element.timerRunning
            }
        } else {
            // Keeps the media of the old tab with the same id and index
            val mappedTabs = tabs.map {
                // A new tab with no old tab of equal id and index gets null media, even if it had
                // its own.
                val oldTab = element.tabs.firstOrNull { old -> old.id == it.id && old.index == it.index }
                it.copy(dashboardMedia = oldTab?.dashboardMedia)
            }
            this@TopBannerElement.copy(tabs = mappedTabs).also {
                it.timerRunning = element.timerRunning
            }
        }
    }
}
