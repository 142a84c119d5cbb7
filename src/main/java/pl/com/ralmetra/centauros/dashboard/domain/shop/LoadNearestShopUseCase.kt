/*
 * Finds the shop nearest to the user: it gets the device location through LoadUserLocationUseCase,
 * then asks DashboardShopRepository for the nearby shop at those coordinates, logging both steps.
 */
package pl.com.ralmetra.centauros.dashboard.domain.shop

import javax.inject.Inject
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import timber.log.Timber

class LoadNearestShopUseCase @Inject constructor(
        private val dashboardShopRepository: DashboardShopRepository,
        private val locationService: LoadUserLocationUseCase) {

    suspend operator fun invoke(): ShopInformationV5? {
        val userLocation = locationService()
        Timber.i("tetbb 5.1 $userLocation")
        // Without a location no lookup is made and null is returned.
        if (userLocation == null) {
            return null
        }
        val shop = dashboardShopRepository.loadNearbyShopAsync(
                userLocation.latitude,
                userLocation.longitude)

        Timber.i("ChangeIxleraAndUsefulInShopOrderIfRequiredUseCase shop  ${shop?.toString()} ${shop?.distance}")
        return shop
    }
}
