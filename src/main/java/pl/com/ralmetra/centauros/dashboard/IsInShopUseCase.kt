/*
 * Decides whether the user counts as being in a shop by comparing the nearest shop's distance,
 * multiplied by 1000, against a threshold taken from a take-and-go message.
 */
package pl.com.ralmetra.centauros.dashboard

import javax.inject.Inject
import pl.com.ralmetra.centauros.dashboard.domain.shop.NearestShopManager
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessageType
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper

class IsInShopUseCase @Inject constructor(
    private val shopUseCase: NearestShopManager,
    private val takeAndGoMessagesHelper: TakeAndGoMessagesHelper,
) {
    suspend operator fun invoke() : Boolean {
        // For example, a distance of 0.8 becomes 800, and 800 < 2000 gives true. With no nearest
        // shop the result is false.
        shopUseCase.invoke()?.let { shopDetails ->
            return shopDetails.distance * 1000.0 < getDistance()
        } ?: run {
            return false
        }
    }

    private suspend fun getDistance() : Double {
        // A missing message falls back to 2000.0.
        return takeAndGoMessagesHelper
            .getMessage(TakeAndGoMessageType.SNG_GEO_DISTANCE.type)?.toDouble() ?: 2000.0
    }
}
