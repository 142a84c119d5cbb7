/*
 * Models a tabbed card whose tabs are dashboard elements labelled by their own titles, while the
 * container reports an empty analytics title and card name. When mapElement is given an old
 * element of the same type, it takes the tab list from it and keeps this id and showApla.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

data class ThreeTabElement(
    override val id: String,
    val tabs: List<Tab>,
    val showApla: Boolean
) : DashboardElement() {
    data class Tab(
        val dashboardMedia: DashboardMedia?,
        val dashboardAction: DashboardHomeAction,
        val title: String,
        val description: String,
        val textBackgroundColor: String,
        val filmCover: Boolean?,
        override val id: String,
        val index: Int,
        val sendIndexToAnalytics: Boolean
    ) : DashboardElement() {
        override val creativeName: String
            get() = "multi-tab"
        /**
         * A tab always returns itself, so tab content is never merged.
         */
        override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement = this

        override val analyticsTitle: String
            get() = title
        override val cardName: String
            get() = title
    }

    override val creativeName: String
        get() = "multi-tab"
    /**
     * This property is declared in the class body, so the copy made in mapElement resets it to
     * true, and equals and hashCode ignore it.
     */
    var timerRunning: Boolean = true

    override val analyticsTitle: String
        get() = ""
    override val cardName: String
        get() = ""
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        return when (oldMatchingElement) {
            is ThreeTabElement -> copy(tabs = oldMatchingElement.tabs)
            else -> this
        }
    }
}
