/*
 * Turns LocationHelper's callback calls into suspending functions that return DeviceLatLang.
 * deviceLastLocationAsync asks for the last known position and gives up after a timeout.
 * waitForLocationAvailableAsync first checks the permission and the enabled providers, then
 * requests one low-power update. In both, an error callback becomes LocationNotAvailableException.
 */
package pl.com.ralmetra.centauros.location.infrastructure

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.huawei.hms.location.LocationRequest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import pl.com.ralmetra.centauros.basic.helpers.localization.Location
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper
import pl.com.ralmetra.centauros.location.domain.DeviceLatLang
import pl.com.ralmetra.centauros.location.domain.LocalLocationService
import pl.com.ralmetra.centauros.location.domain.LocationNotAvailableException

class LocalAndroidLocationService constructor(
    private val context: Context,
    val locationHelper: LocationHelper,
) : LocalLocationService {

    /**
     * If no callback arrives within 50,000 ms, withTimeout throws TimeoutCancellationException,
     * not LocationNotAvailableException.
     */
    override suspend fun deviceLastLocationAsync(): DeviceLatLang = withTimeout(50_000) {
        suspendCancellableCoroutine { cont ->
            locationHelper.getLastLocation(
                context,
                object : LocationHelper.LocationListener {
                    override fun locationSuccess(location: Location) {
                        cont.resume(
                            DeviceLatLang(location.latitude, location.longitude)
                        )
                    }

                    // The cause text is dropped, so callers only see the exception type.
                    override fun locationError(cause: String?) {
                        cont.resumeWithException(LocationNotAvailableException())
                    }
                }
            )
        }
    }

    override suspend fun waitForLocationAvailableAsync(): DeviceLatLang {
        // suspendCoroutine ignores cancellation and has no timeout, so this waits until the helper
        // calls back.
        return suspendCoroutine { cont ->
            if (!locationEnabled()) {
                // This resumes before any request is made, and the return keeps the helper from
                // being called.
                cont.resumeWithException(LocationNotAvailableException())
                return@suspendCoroutine
            }
            val request = LocationRequest().apply {
                setPriority(LocationRequest.PRIORITY_LOW_POWER)
                // This asks for a single fix; repeated callbacks are still handled below.
                setNumUpdates(1)
            }
            locationHelper.getLocationUpdated(
                context,
                request,
                object : LocationHelper.LocationListener {
                    override fun locationSuccess(location: Location) {
                        // A second resume on the same continuation throws IllegalStateException,
                        // and this catch swallows it.
                        try {
                            cont.resume(
                                DeviceLatLang(location.latitude, location.longitude)
                            )
                        } catch (e: Exception) {
                            // further updates after the first resume are ignored
                        }
                    }

                    override fun locationError(cause: String?) {
                        cont.resumeWithException(LocationNotAvailableException())
                    }
                }
            )
        }
    }

    private fun locationEnabled(): Boolean {
        // Only coarse permission is checked; without it the service counts as disabled.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return false

        // A null service fails the cast, and that is also treated as disabled.
        val lm = try {
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        } catch (e: Exception) {
            return false
        }

        // Each provider check falls back to false on error, so one failure does not hide the
        // other.
        val isGpsProviderEnabled = try { lm.isProviderEnabled(LocationManager.GPS_PROVIDER) } catch (e: Exception) { false }
        val isNetworkProviderEnabled = try { lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) } catch (e: Exception) { false }

        // The result is true if either provider is on: GPS off and network on gives true.
        return isGpsProviderEnabled or isNetworkProviderEnabled
    }
}
