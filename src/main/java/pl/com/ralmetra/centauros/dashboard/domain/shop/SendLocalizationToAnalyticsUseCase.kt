/*
 * Waits on the local location service for a location, then passes its coordinates and the
 * nearest-shop manager's result to IxleraHelper.sendGeolocalization. Exceptions are caught and
 * logged with Timber instead of reaching the caller.
 */
package pl.com.ralmetra.centauros.dashboard.domain.shop

import android.content.Context

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper
import pl.com.ralmetra.centauros.location.domain.LocalLocationService
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

import timber.log.Timber

class SendLocalizationToAnalyticsUseCase @Inject constructor (
    val locationHelper: LocationHelper,
    val context: Context,
    val localLocationService: LocalLocationService,
    val dashboardShopRepository: DashboardShopRepository,
    val nearestShopManager: NearestShopManager
) {
    suspend operator fun invoke() {
        try{
            val lang = localLocationService.waitForLocationAvailableAsync()
            // If the service returns null, nothing is sent and the nearest shop is not looked up.
            lang?.let { actual ->
                val shop = this.nearestShopManager.invoke()
                IxleraHelper.sendGeolocalization(actual.latitude, actual.longitude, shop)
            }

        }catch (ex: Exception){
            Timber.e ("SendLocalizationToAnalyticsUseCase ${ex.message}")
        }
    }
}
