/*
 * Declares the dashboard's shop data operations: suspend calls that fetch shops by coordinates, Rx
 * streams for the cards and the card number, and a selected-shop state that callers read through
 * actualSelectedShop and change through setActualSelectedShop or changeActualSelectedShop.
 */
package pl.com.ralmetra.centauros.dashboard.domain.shop

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import pl.com.ralmetra.centauros.dashboard.domain.shop.model.DashboardShopCardData
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

interface DashboardShopRepository {
    suspend fun loadShopTakeAndGoAsync(latitude: Double, longitude: Double, scanAndGoEnabled: Boolean, count: Int?): List<ShopInformationV5>?
    suspend fun loadNearbyShopAsync(latitude: Double, longitude: Double): ShopInformationV5?

    fun getCards(): Single<List<DashboardShopCardData>>

    fun actualSelectedShop(): Observable<ShopSelectionStatus>
    fun setActualSelectedShop(state: ShopSelectionStatus): Completable
    /**
     * May complete empty; LoadUserSelectedShopUseCase turns that into an error.
     */
    fun loadDeliveryShop(): Maybe<ShopInformationV5>
    fun changeActualSelectedShop(shop: ShopInformationV5): Completable

    fun loadCardNumber(): Single<String>
}
