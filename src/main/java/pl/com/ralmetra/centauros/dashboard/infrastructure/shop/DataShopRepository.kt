/*
 * Holds the dashboard's selected shop as a stream and loads shops, the card number and shop cards.
 * A serialized BehaviorSubject starting at ShopLoading keeps the latest selection status. The two
 * setters push into it, and actualSelectedShop replays the latest value to each new subscriber.
 * Shop lookups by coordinates go through the V5 shop DAO.
 */
package pl.com.ralmetra.centauros.dashboard.infrastructure.shop

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.webApi.dao.ListPlusDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ShopDaoV5
import pl.com.ralmetra.centauros.dashboard.domain.shop.DashboardShopRepository
import pl.com.ralmetra.centauros.dashboard.domain.shop.ShopLoading
import pl.com.ralmetra.centauros.dashboard.domain.shop.ShopSelected
import pl.com.ralmetra.centauros.dashboard.domain.shop.ShopSelectionStatus
import pl.com.ralmetra.centauros.dashboard.domain.shop.model.DashboardShopCardData
import pl.com.ralmetra.centauros.dashboard.network.DashboardApi
import pl.com.ralmetra.centauros.dashboard.network.mapper.DashboardShopCardMapper
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

class DataShopRepository @Inject constructor(
        private val deliveryHelper: DeliveryHelper,
        private val loginHelper: LoginHelper,
        private val listPlusDao: ListPlusDao,
        private val shopRepo: ShopDaoV5,
        private val dashboardApi: DashboardApi,
        private val shopCardMapper: DashboardShopCardMapper
) : DashboardShopRepository {
    /**
     * Serialized so onNext may come from several threads; the ShopLoading default is what
     * subscribers see before any shop is set.
     */
    private val selectedShopState: Subject<ShopSelectionStatus> = BehaviorSubject.createDefault<ShopSelectionStatus>(
            ShopLoading
    ).toSerialized()

    /**
     * Nothing is emitted until the returned Completable is subscribed.
     */
    override fun setActualSelectedShop(state: ShopSelectionStatus) = Completable.fromAction {
        selectedShopState.onNext(state)
    }

    override fun changeActualSelectedShop(shop: ShopInformationV5): Completable {
        // Runs as soon as this method is called. ShopSelected reaches the subject only once the
        // Completable is subscribed.
        deliveryHelper.setInShopDelivery(shop)

        return Completable.fromAction { selectedShopState.onNext(ShopSelected(shop)) }
    }

    override fun actualSelectedShop(): Observable<ShopSelectionStatus> = selectedShopState

    /**
     * The helper is read at call time, not at subscription; a null shop gives an empty Maybe.
     */
    override fun loadDeliveryShop(): Maybe<ShopInformationV5> = deliveryHelper.selectedShopV5?.let {
        Maybe.just(it) } ?: Maybe.empty()

    /**
     * Only the coordinates are passed. A thrown Exception, a missing body or an empty list all
     * yield null.
     */
    override suspend fun loadNearbyShopAsync(latitude: Double, longitude: Double): ShopInformationV5? = try {
        shopRepo.loadShopsAsync(latitude, longitude, null, null, null, null)
                .body()?.data?.firstOrNull()
    } catch (exc: Exception) {
        null
    }

    /**
     * Errors propagate here. A missing body or data gives null.
     */
    override suspend fun loadShopTakeAndGoAsync(latitude: Double, longitude: Double, scanAndGoEnabled: Boolean, count: Int?):
            List<ShopInformationV5>? = shopRepo.loadShopsAsync(
            latitude,
            longitude,
            null,
            null,
            null,
            scanAndGoEnabled,
            count
    ).body()?.data

    /**
     * The card number is read once, at call time.
     */
    override fun loadCardNumber(): Single<String> = Single.just(loginHelper.cardNumber)

    override fun getCards(): Single<List<DashboardShopCardData>> =
            dashboardApi.getShopCards().map { response ->
        response.shopCards.map { shopCardMapper.invoke(it) }
    }
}
