/*
 * Converts one useful-in-shop tile response into a UsefulInShopCapsule with icon, click action,
 * count and display order. The tile's action type picks the icon and the action. For coupons and
 * orders, the login state read from LoginHelper decides between opening the screen and asking for
 * login. The running-out tile takes its action from a separately supplied dashboard element. The
 * Ralmetra Go count is built from local items through ralmetraGoHelper, not from the server.
 */
package pl.com.ralmetra.centauros.dashboard.network

import javax.inject.Inject

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.dashboard.domain.model.CapsuleResponse
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.UsefulInShopCapsule
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.RunningOutElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.RunningOutEncouragementElement
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardNavigator
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface

import timber.log.Timber

class UsefulInShopMapper @Inject constructor(
    private val loginHelper: LoginHelper,
    var ralmetraGoHelper : RalmetraGoHelperInterface
) {
    fun map(capsuleResponse: CapsuleResponse, usefulInShopDashboardElement: DashboardElement, runningOutElement: DashboardElement?,  index: Int) : UsefulInShopCapsule {
        Timber.i("capsuleResponse $capsuleResponse")
        // The when expressions below have no else branch, so the compiler requires a case for
        // every CapsuleType, and adding a new type means updating both.
        val capsuleType = UsefulInShopCapsule.CapsuleType.getById(capsuleResponse.tileActionType)
        val imageId = when(capsuleType){
            UsefulInShopCapsule.CapsuleType.FAVORITE -> R.drawable.useful_in_shop_favorite
            UsefulInShopCapsule.CapsuleType.LOYALTY_CARD -> R.drawable.useful_in_shop_card
            UsefulInShopCapsule.CapsuleType.COUPONS -> R.drawable.useful_in_shop_coupon
            UsefulInShopCapsule.CapsuleType.ORDERS -> R.drawable.useful_in_shop_order
            UsefulInShopCapsule.CapsuleType.SCANNER -> R.drawable.useful_in_shop_scanner
            UsefulInShopCapsule.CapsuleType.WiFi -> R.drawable.useful_in_shop_wifi
            UsefulInShopCapsule.CapsuleType.RUNNING_OUT -> R.drawable.useful_in_shop_running_out
            UsefulInShopCapsule.CapsuleType.SHOP_NAVIGATION -> R.drawable.useful_in_shop_navigation
            UsefulInShopCapsule.CapsuleType.RALMETRA_GO -> R.drawable.useful_in_shop_r_go
            // 0 is never a valid Android resource id, so a None tile gets no icon.
            UsefulInShopCapsule.CapsuleType.None -> 0
        }

        val dashboardAction = when(capsuleType){
            // Each action carries the id of the whole useful-in-shop element rather than of the
            // individual tile.
            UsefulInShopCapsule.CapsuleType.FAVORITE -> DashboardHomeAction.Favorite(usefulInShopDashboardElement.id,false ,false)
            UsefulInShopCapsule.CapsuleType.LOYALTY_CARD -> DashboardHomeAction.LoyaltyCard("",usefulInShopDashboardElement.id,false ,AnalyticsEvents.ViewCardRalmetraDashboard.CardOpenMethod.USEFUL_IN_SHOP_YOUR_CARD)
            // Login state is read only at mapping time, so after login or logout the capsules must
            // be mapped again before coupons and orders change from LoginRequired to the direct
            // action.
            UsefulInShopCapsule.CapsuleType.COUPONS -> if(loginHelper.isLoged){
                DashboardHomeAction.CouponsNew(usefulInShopDashboardElement.id,false )
            } else {
                DashboardHomeAction.LoginRequired(null, "Zaloguj się lub załóż konto, aby kontynuować", DashboardNavigator.LoginActivityType.COUPONS, usefulInShopDashboardElement.id,false  )
            }
            UsefulInShopCapsule.CapsuleType.ORDERS -> if(loginHelper.isLoged){
                DashboardHomeAction.OrderHistory(usefulInShopDashboardElement.id, false )
            } else {
                DashboardHomeAction.LoginRequired(null, "Zaloguj się lub załóż konto, aby kontynuować", DashboardNavigator.LoginActivityType.ORDERS, usefulInShopDashboardElement.id,false  )
            }
            UsefulInShopCapsule.CapsuleType.SCANNER -> DashboardHomeAction.Scanner(usefulInShopDashboardElement.id,false)
            UsefulInShopCapsule.CapsuleType.WiFi -> DashboardHomeAction.Wifi(usefulInShopDashboardElement.id,false)
            // A RunningOutElement supplies its own schema action, and a
            // RunningOutEncouragementElement leads to LoginAndClubRequired. A null or any other
            // element gives None, so the tile does nothing.
            UsefulInShopCapsule.CapsuleType.RUNNING_OUT -> if (runningOutElement is RunningOutElement) {
                runningOutElement.layoutSchema.dashboardAction
            } else if (runningOutElement is RunningOutEncouragementElement){
                DashboardHomeAction.LoginAndClubRequired(usefulInShopDashboardElement.id,false)
            } else {
                DashboardHomeAction.None
            }
            UsefulInShopCapsule.CapsuleType.SHOP_NAVIGATION -> DashboardHomeAction.ShopNavigation(usefulInShopDashboardElement.id,  false )
            UsefulInShopCapsule.CapsuleType.RALMETRA_GO -> DashboardHomeAction.RGo(usefulInShopDashboardElement.id, false )
            UsefulInShopCapsule.CapsuleType.None -> DashboardHomeAction.None
        }

        // The Ralmetra Go count ignores the server value and sums the quantities of local items.
        // Quantities 2 and 3 give 5, and no items give 0.
        val itemCount = when(capsuleType) {
            UsefulInShopCapsule.CapsuleType.RALMETRA_GO ->{
                var quantitySum = 0
                // Local items are read again on every map call for this tile type.
                ralmetraGoHelper.getAllItems().forEach {
                    quantitySum += it.quantity
                }
                quantitySum
            }
            else->capsuleResponse.itemCount
        }

        // order is one-based, so the tile at index 0 gets order 1 and the tile at index 3 gets
        // order 4.
        return UsefulInShopCapsule(
            capsuleResponse.name,
            tileActionType = capsuleType,
            capsuleIconResource = imageId,
            action = dashboardAction,
            count = itemCount,
            order = index + 1
        )
    }

}
