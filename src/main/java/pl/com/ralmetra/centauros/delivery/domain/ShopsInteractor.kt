/*
 * Loads shops for the delivery screen and pairs them with the recently selected shops that still
 * appear in the loaded list. loadShops builds the request from the delivery status, the optional
 * location and the optional query, then merges it with the recent-shops stream through
 * combineLatest. After both streams have emitted once, every new emission from either one produces
 * a new pair. saveRecentlySelectedShop hands a shop straight to its use case.
 */
package pl.com.ralmetra.centauros.delivery.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.helpers.localization.Location
import pl.com.ralmetra.centauros.delivery.model.DeliveryStatus
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

class ShopsInteractor @Inject constructor(
    private val loadShopsUseCase: LoadShopsUseCase,
    private val loadRecentlySelectedShopsUseCase: LoadRecentlySelectedShopsUseCase,
    private val saveRecentlySelectedShopUseCase: SaveRecentlySelectedShopUseCase
) {
    fun loadShops(
        deliveryStatus: DeliveryStatus,
        lastLocation: Location?,
        query: String? = null
    ): Flowable<Pair<List<ShopInformationV5>, List<ShopInformationV5>>> {
        // Without a location, latitude and longitude are null.
        val publisher =
            loadShopsUseCase.invoke(
                loadShopsRequestParams = LoadShopsRequestParams(
                    deliveryEnabled = when (deliveryStatus) {
                        // DEFAULT maps to null, so the request carries no delivery filter at all,
                        // as opposed to an explicit true or false.
                        DeliveryStatus.ENABLED -> true
                        DeliveryStatus.DISABLED -> false
                        DeliveryStatus.DEFAULT -> null
                    },
                    latitude = lastLocation?.latitude,
                    longitude = lastLocation?.longitude,
                    query = query
                )
            )
                .toFlowable()

        val recentShopsPublisher =
            loadRecentlySelectedShopsUseCase.invoke()

        // The first item of the pair is the full loaded list. The second is a copy of the recents,
        // so the source list is not mutated. For example, loaded shops with shippingDestination 5
        // and 8 and recents 8 and 12 give recents [8].
        return Flowable.combineLatest(publisher, recentShopsPublisher) { shops, recentlySelectedShops ->
            val recentShops = recentlySelectedShops.toMutableList()

            // Keep only recently selected shops that are present in the loaded list
            recentShops.removeAll { recentShop ->
                !shops.any { it.shippingDestination == recentShop.shippingDestination }
            }
            shops to recentShops
        }
    }

    fun saveRecentlySelectedShop(shop: ShopInformationV5): Completable {
        return saveRecentlySelectedShopUseCase.invoke(shop)
    }
}
