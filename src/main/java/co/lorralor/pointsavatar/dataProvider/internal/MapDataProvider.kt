/*
 * Declares map data access: a Google Play services availability check plus two flows keyed by a
 * LatLng, one of shops with checked-in friends and one of users.
 */
package co.lorralor.pointsavatar.dataProvider.internal

import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.user.UserModel
import co.lorralor.pointsavatar.map.model.ShopWithCheckedInFriends
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow

interface MapDataProvider {
    fun isGooglePlayServicesAvailable(): Boolean
    fun shopsFlow(location: LatLng): Flow<Resource<List<ShopWithCheckedInFriends>>>
    fun listUserModelFlow(location: LatLng): Flow<Resource<List<UserModel>>>
}
