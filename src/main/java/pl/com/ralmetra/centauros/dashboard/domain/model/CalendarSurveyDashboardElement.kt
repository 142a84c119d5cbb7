/*
 * Dashboard card model for a calendar survey, with its question, date strings and answered and
 * loaded flags.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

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
    val canShowCard: Boolean
) : DashboardElement() {
    override val analyticsTitle: String
        get() = title

    override val cardName: String
        get() = title

    override val creativeName: String = "calendar_survey"

    /**
     * Ignores the older element, so on refresh every field comes from this new instance.
     */
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement = this

}
