/*
 * Asks the dashboard shop repository to change the selected shop and hands back its Completable
 * for the caller to subscribe to.
 */
package pl.com.ralmetra.centauros.dashboard.domain.shop

import io.reactivex.Completable

import javax.inject.Inject

import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

class UpdateSelectedShopUseCase @Inject constructor(
    private val dashboardShopRepository: DashboardShopRepository
) {
    operator fun invoke(shop: ShopInformationV5): Completable {
        return dashboardShopRepository.changeActualSelectedShop(shop)
    }
}
