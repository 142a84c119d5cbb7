/*
 * Declares a source of shop pins with checked-in friends for a location, run in the caller's
 * coroutine scope, plus a stored map zoom level.
 */
package co.lorralor.pointsavatar.dataProvider

import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.map.model.ShopWithCheckedInFriends

import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface MapsProcessedDataProvider {

    fun getPinDataWithFriends(scope: CoroutineScope, location: LatLng): Flow<Resource<List<ShopWithCheckedInFriends>>>

    var storedZoomLevel: Float
}
