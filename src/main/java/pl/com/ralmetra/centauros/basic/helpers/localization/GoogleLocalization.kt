/*
 * Gets device locations from Google Play services' fused location provider and reports them to a
 * LocationHelper.LocationListener. A one-shot request returns a single high-accuracy fix.
 * Continuous updates take an HMS LocationRequest, rebuild it as a Google request and deliver each
 * result on the main looper. The LocationCallback that getLocalization returns is the handle
 * cancelLocalization needs to stop those updates, so callers must keep it.
 */
package pl.com.ralmetra.centauros.basic.helpers.localization

import android.content.Context
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.huawei.hms.location.LocationRequest
import timber.log.Timber

object GoogleLocalization {

    /**
     * Asks for a fresh fix at high accuracy instead of reading a cached one. A failed task and a
     * null result both end in locationError with no cause.
     */
    fun lastLocation(
        activity: Context,
        locationListener: LocationHelper.LocationListener
    ) {
        val fusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(activity)

        // With a null cancellation token, this request cannot be cancelled from here once it has
        // started.
        fusedLocationProviderClient.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
            .addOnCompleteListener { task ->
                if (task.isSuccessful && task.result != null) {
                    val location = task.result
                    locationListener.locationSuccess(Location.fromGoogleLocation(location))
                } else {
                    locationListener.locationError()
                }
            }
    }

    fun getLocalization(context: Context, locationListener: LocationHelper.LocationListener, locationRequestHms: LocationRequest): LocationCallback {
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

        // Copy the HMS request settings into a Google request
        val locationRequest = com.google.android.gms.location.LocationRequest()
        locationRequest.setExpirationTime(locationRequestHms.expirationTime)
        locationRequest.setFastestInterval(locationRequestHms.fastestInterval)
        locationRequest.setInterval(locationRequestHms.interval)
        locationRequest.setMaxWaitTime(locationRequestHms.maxWaitTime)
        locationRequest.setPriority(locationRequestHms.priority)
        locationRequest.setSmallestDisplacement(locationRequestHms.smallestDisplacement)
        locationRequest.setNumUpdates(locationRequestHms.numUpdates)

        Timber.i("fusedLocationProviderClient ${locationRequest}")
        // Each delivery reports only the most recent location in the result. A result with no
        // location is reported as an error, so one subscription can send several errors to the
        // listener over its life.
        val locationCallback= object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                val location = locationResult.lastLocation
                Timber.i("fusedLocationProviderClient ${locationResult}")
                if (location != null) {
                    locationListener.locationSuccess(Location.fromHmsLocation(location))
                } else {
                    locationListener.locationError()
                }
            }
        }
        // Callbacks run on the main thread because the main looper is passed, so listener code
        // must not block.
        fusedLocationProviderClient
            .requestLocationUpdates(locationRequest, locationCallback,  Looper.getMainLooper())
        return locationCallback
    }

    fun cancelLocalization(context: Context, googleLocationCallback: LocationCallback?) {
        val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
        // A null callback means nothing was registered for Google, so removal is skipped.
        if (googleLocationCallback != null){
            fusedLocationProviderClient.removeLocationUpdates(googleLocationCallback)
        }
        }

}
