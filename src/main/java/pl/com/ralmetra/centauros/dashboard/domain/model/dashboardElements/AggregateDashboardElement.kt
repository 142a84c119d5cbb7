/*
 * Groups dashboard elements into tabs, where each tab is itself a dashboard element with an index.
 * When an old element of the same type is matched, mapElement builds the result from the new id
 * and bannerFriendlyName but the old tabs, and carries over the selected tab and card; any other
 * match returns this unchanged.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

data class AggregateDashboardElement(
    override val id: String,
    val tabs: List<Tab>,
    override val bannerFriendlyName: String?
) : DashboardElement() {

    override val creativeName = "aggregate"

    /**
     * Declared in the body, so these are left out of the data class's equals, hashCode and copy.
     */
    var currentTab: String? = null
    var currentCardInTab: String? = null

    override val analyticsTitle: String get() = ""

    override val cardName: String get() = creativeName

    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        return if (oldMatchingElement is AggregateDashboardElement) {
            // copy does not transfer body properties, so the selected tab and card are set on the
            // copy by hand.
            copy(tabs = oldMatchingElement.tabs).also {
                it.currentTab = oldMatchingElement.currentTab
                it.currentCardInTab = oldMatchingElement.currentCardInTab
            }
        } else this
    }

    data class Tab(
        override val id: String,
        val dashboardElements: List<DashboardElement>,
        val title: String,
        override val index: Int,
        override val bannerFriendlyName: String?
    ) : DashboardElement(), DashboardIndexProvider {

        override val creativeName = "aggregate"

        override val analyticsTitle: String get() = ""

        override val cardName: String get() = creativeName

        /**
         * A tab returns itself whatever it is matched against.
         */
        override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
            return this
        }
    }
}
