/*
 * Gets the device location: the last known one, or, if reading it throws, a new one awaited for up
 * to ten seconds, with null on timeout or failure.
 */
package pl.com.ralmetra.centauros.dashboard.domain.shop

import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import pl.com.ralmetra.centauros.location.domain.DeviceLatLang
import pl.com.ralmetra.centauros.location.domain.LocalLocationService

class LoadUserLocationUseCase @Inject constructor(
        private val locationService: LocalLocationService
) {
    suspend operator fun invoke() : DeviceLatLang? {
        // A null last location is returned at once; only an exception leads to the wait below.
        try {
            return locationService.deviceLastLocationAsync()
        } catch (ex: Exception) {
            // do nothing we will try later with waiting for new location
        }

        // 1_000L * 10 is 10,000 ms; withTimeoutOrNull yields null once that passes.
        return withTimeoutOrNull(1_000L * 10) {
            coroutineScope {
                try {
                    locationService.waitForLocationAvailableAsync()
                } catch (ex: Exception) {
                    // when waiting for new Location throws exception
                    null
                }
            }
        }
    }
}
