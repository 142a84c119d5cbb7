/*
 * Defines the kinds of row a shopping-mission list can hold: a header carrying a mission, its
 * detail and two display flags, a product row, and a single search row.
 */
package pl.com.ralmetra.centauros.shoppingMissions

import pl.com.ralmetra.centauros.productV2.model.ListProduct
import pl.com.ralmetra.centauros.shoppingMissions.model.Mission
import pl.com.ralmetra.centauros.shoppingMissions.model.MissionDetail

sealed class ShoppingMissionHolder {
    data class Header(
        val mission: Mission,
        val missionDetail: MissionDetail,
        val expanded: Boolean,
        val showProductHeader: Boolean,
    ) : ShoppingMissionHolder()

    class Product(val productHolder: ListProduct) : ShoppingMissionHolder()

    object Search : ShoppingMissionHolder()
}
