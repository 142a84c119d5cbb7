/*
 * Carries a calendar survey card's question, date range and its answered, fully loaded and
 * can-show flags, and both its analytics title and its card name return the title.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction

data class CalendarSurveyDashboardElement(
        override val id: String,
        val title: String,
        val subtitle: String?,
        val action: DashboardHomeAction,
        val question: String,
        val startDate: String,
        val ednDate: String,
        val surveyWasAnswered: Boolean,
        val wasFullyLoaded: Boolean,
        val canShowCard: Boolean,
        override val bannerFriendlyName: String?,
) : DashboardElement() {
    override val creativeName: String
        get() = "calendar_survey"

    /**
     * Mapping ignores the older matching element and keeps this instance unchanged.
     */
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement = this

    override val analyticsTitle: String get() = title

    override val cardName: String get() {
        return title
    }
}
