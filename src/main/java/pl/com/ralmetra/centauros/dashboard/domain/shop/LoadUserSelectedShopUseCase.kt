/*
 * Resolves the user's selected shop: it takes the current selection once, then selects the
 * delivery shop and re-emits the repository's selection stream; any failure resets the selection
 * to ShopNotSelected and emits that stream instead.
 */
package pl.com.ralmetra.centauros.dashboard.domain.shop

import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class LoadUserSelectedShopUseCase @Inject constructor(
        private val dashboardShopRepository: DashboardShopRepository,
        private val locationService: LoadUserLocationUseCase) {

    operator fun invoke(): Observable<ShopSelectionStatus> {
        return dashboardShopRepository
                .actualSelectedShop()
                .take(1)
                .flatMap {
                    loadDeliveryShopWithFallbackToNearby()
                            .onErrorResumeNext(
                                    dashboardShopRepository.setActualSelectedShop(ShopNotSelected)
                                            .andThen(dashboardShopRepository.actualSelectedShop()))
                }
    }

    private fun loadDeliveryShopWithFallbackToNearby(): Observable<ShopSelectionStatus> {
        return dashboardShopRepository.loadDeliveryShop()
                .switchIfEmpty(Single.error(Throwable()))
                .flatMapCompletable {
                    dashboardShopRepository.changeActualSelectedShop(it)
                }
                .andThen(dashboardShopRepository.actualSelectedShop())
    }
}
