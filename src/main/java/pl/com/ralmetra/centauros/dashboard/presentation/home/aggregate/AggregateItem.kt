/*
 * Holds the two kinds of entry AggregateAdapter shows: a plain dashboard element, or a
 * shopping-missions element paired with one mission. Both are data classes, so the adapter's diff
 * compares them by field equality.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.aggregate

import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ShoppingMissionsDashboardElement
import pl.com.ralmetra.centauros.shoppingMissions.model.Mission

sealed class AggregateItem {

    data class AggregateDashboardElement(val dashboardElement: DashboardElement) : AggregateItem()

    data class AggregateShoppingMissionElement(
        val shoppingMissionsDashboardElement: ShoppingMissionsDashboardElement,
        val mission: Mission
    ) : AggregateItem()
}
