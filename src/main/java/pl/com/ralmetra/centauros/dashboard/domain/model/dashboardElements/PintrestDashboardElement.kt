/*
 * Represents a dashboard element made of tabs shown in one of several fixed layouts, which can
 * carry over tab media from the element it replaces. mapElement compares the old and new tab lists
 * with compareWith and decides how much old tab data survives. Only the outer element merges; each
 * tab's own mapElement returns itself. Element and tabs share one creativeName constant and take
 * their analytics and card names from a title field.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import java.util.Date
import pl.com.ralmetra.centauros.basic.extensions.compareWith
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardMedia

data class PintrestDashboardElement(
    override val id: String,
    override val title: String,
    val pinterestLayout: PinterstLayout,
    val tabs: List<PinterstTab>,
    override val bannerFriendlyName: String?
) : DashboardElement(), DashboardTitleProvider {
    override val creativeName: String = "pinterest_baner"
    override val analyticsTitle: String
        get() = title
    override val cardName: String
        get() = title

    enum class PinterstLayout {
        ONE_BIG,
        TWO_MEDIUM,
        ONE_MEDIUM_TWO_SMALL,
        ONE_MEDIUM_TWO_SMALL_ONE_MEDIUM,
        TWO_SMALL_ONE_MEDIUM_TWO_SMALL
    }

    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        return if (oldMatchingElement is PintrestDashboardElement) {
            // When the tab lists differ, keep the new tabs but reuse media from matching old tabs
            when (oldMatchingElement.tabs.compareWith(this.tabs)) {
                // Each new tab takes the media of the old tab with the same id and the same index,
                // or null if none matches, even when the new tab had media: new tab id "a" at
                // index 0 against old "a" at index 1 ends with null media.
                false -> this.copy(tabs = tabs.map { tab -> tab.copy(dashboardMedia = oldMatchingElement.tabs.firstOrNull { it.id == tab.id && it.index == tab.index }?.dashboardMedia) })
                // The whole old tab list is kept, but id, title, layout and bannerFriendlyName
                // still come from this element.
                true -> this.copy(tabs = oldMatchingElement.tabs)
            }
        } else {
            // An old element of another type shares nothing, so the new element is returned
            // unchanged.
            this
        }
    }

    data class PinterstTab(
        override val title: String,
        override val subtitle: String?,
        val dashboardAction: DashboardHomeAction,
        val dashboardMedia: DashboardMedia?,
        val hasCounter: Boolean,
        var counterEndTime: Date?,
        val counterFieldsColor: String?,
        val counterNumbersColor: String?,
        val counterSeparatorsColor: String?,
        val counterTextsColor: String?,
        val counterType: TimerDashboardElement.CounterType?,
        val analyticsFriendlyTitle: String,
        val textColor: String?,
        val backgroundColor: String?,
        override val id: String,
        override val index: Int,
        val arrowColor: String?,
        override val bannerFriendlyName: String?
    ) : DashboardElement(),
        DashboardIndexProvider,
        DashboardTitleProvider,
        DashboardSubtitleProvider {
        override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
            // Tabs never merge themselves; their media is carried over only by the parent's
            // mapElement.
            return this
        }

        override val creativeName: String = "pinterest_baner"
        override val analyticsTitle: String
            get() = analyticsFriendlyTitle
        override val cardName: String
            get() = analyticsFriendlyTitle
    }
}
