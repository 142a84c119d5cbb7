/*
 * Loads scan-and-go shops near a device location from the dashboard shop repository.
 */
package pl.com.ralmetra.centauros.dashboard.domain.shop

import javax.inject.Inject

import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.location.domain.DeviceLatLang

class ObserveNearestShopUseCase @Inject constructor(
    private val dashboardShopRepository: DashboardShopRepository
) {

    suspend operator fun invoke(location: DeviceLatLang): List<ShopInformationV5> {
        // Count is passed as null, and a null repository result becomes an empty list, so callers
        // never receive null.
        return dashboardShopRepository.loadShopTakeAndGoAsync(
            latitude = location.latitude,
            longitude = location.longitude,
            scanAndGoEnabled = true,
            count = null
        ) ?: emptyList()
    }
}
