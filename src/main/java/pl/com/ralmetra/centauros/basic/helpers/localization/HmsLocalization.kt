/*
 * Does the same work as the Google location code using Huawei Mobile Services: a one-shot read of
 * the provider's last known location and a continuous subscription driven by the caller's
 * LocationRequest. Results are converted with Location.fromHmsLocation and sent to the shared
 * listener interface. The returned callback is what cancelLocalization removes.
 */
package pl.com.ralmetra.centauros.basic.helpers.localization

import android.content.Context
import android.os.Looper
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices

object HmsLocalization {

    fun lastLocation(
        activity: Context,
        locationListener: LocationHelper.LocationListener
    ) {
        // Reads the cached last location, which may be absent. In that case, or on failure, any
        // exception message is passed to the listener as the cause.
        LocationServices.getFusedLocationProviderClient(activity).lastLocation
            .addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null) {
                    val location = task.result
                    locationListener.locationSuccess(Location.fromHmsLocation(location))
                } else {
                    locationListener.locationError(task?.exception?.message)
                }
            }
    }

    fun getLocalization(
        context: Context,
        locationListener: LocationHelper.LocationListener,
        locationRequest: LocationRequest
    ): LocationCallback {
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)


        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                super.onLocationResult(locationResult)
                // The result itself can be null here, so both it and its last location are checked
                // before success is reported.
                val location = locationResult?.lastLocation
                if (location != null) {
                    locationListener.locationSuccess(Location.fromHmsLocation(location))
                } else {
                    locationListener.locationError()
                }
            }
        }
        fusedLocationProviderClient
            .requestLocationUpdates(locationRequest, locationCallback,  Looper.getMainLooper())
        return locationCallback
    }

    fun cancelLocalization(context: Context, hmsLocationCallback: LocationCallback?) {
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
        // Removal is matched by callback instance, so this must be the same object that
        // getLocalization returned.
        fusedLocationProviderClient.removeLocationUpdates(hmsLocationCallback)
        }
}
