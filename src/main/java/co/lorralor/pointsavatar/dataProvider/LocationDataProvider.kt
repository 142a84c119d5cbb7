/*
 * Declares a contract for streaming location updates as resources, stopping them, and keeping the
 * last stored position.
 */
package co.lorralor.pointsavatar.dataProvider

import co.lorralor.pointsavatar.common.model.Resource

import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.flow.Flow

interface LocationDataProvider {
    var lastStoredLocation: LatLng?
    fun locationUpdates(): Flow<Resource<LatLng>>
    fun stopLocationUpdates()
}
