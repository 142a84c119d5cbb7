/*
 * Measures the straight-line distance in meters between two map coordinates by copying them into
 * Android Location objects. It logs both points and the result.
 */
@file:JvmName("LatLng_helpersKt")

package co.lorralor.pointsavatar.common.location

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import timber.log.Timber

fun LatLng.distanceInMetersTo(target: LatLng): Float {
    // The provider strings are only labels; distanceTo uses just the latitude and longitude set
    // below.
    val locationA = Location("locationA")
    locationA.latitude = latitude
    locationA.longitude = longitude
    val locationB = Location("locationB")
    locationB.latitude = target.latitude
    locationB.longitude = target.longitude
    // Location.distanceTo returns meters on the WGS84 ellipsoid.
    val distance: Float = locationA.distanceTo(locationB)
    Timber.d("shop user distance: " + distance)
    Timber.d("start point: " + locationA)
    Timber.d("end point: " + locationB)
    return distance
}
