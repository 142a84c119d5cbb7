/*
 * Filters server home cards down to those the client can render, keeping their original order.
 */
package pl.com.ralmetra.centauros.dashboard.network

import javax.inject.Inject

import pl.com.ralmetra.centauros.dashboard.network.model.DashboardHomeCardResponse

class DashboardValidCardFilter @Inject constructor(){
    // Coupon and lottery cards are always kept; other cards only with a supported layout type
    operator fun invoke(elements: List<DashboardHomeCardResponse>): List<DashboardHomeCardResponse> {
        // A card stays if any one condition holds, so action type 11 keeps a card even with layout
        // 20. Layout 20 with any other action is dropped, as is any layout from 17 to 23 or above
        // 38.
        return elements.filter { cardResponse ->
             cardResponse.cardActionType == couponsType ||
                    cardResponse.cardLayoutType == lotteryType ||
                     cardResponse.cardLayoutType in supportedLayoutTypesRange ||
                     cardResponse.cardLayoutType in supportedLayoutTypesSecondRange
        }
    }
}
/**
 * Both ranges are inclusive, so layouts 1, 16, 24 and 38 all pass.
 */
private val supportedLayoutTypesRange = 1..16
private val supportedLayoutTypesSecondRange = 24..38
private const val lotteryType = 28
private const val couponsType = 11
