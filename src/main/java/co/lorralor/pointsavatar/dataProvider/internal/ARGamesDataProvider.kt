/*
 * Describes a source of AR games and shop check-in: the games list and token refresh come back as
 * flows of Resource values, while check-in and check-out are suspend calls.
 */
package co.lorralor.pointsavatar.dataProvider.internal

import co.lorralor.pointsavatar.common.model.ARGame
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.service.authentication.model.TokenModel
import co.lorralor.pointsavatar.service.map.Shop

import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

interface ARGamesDataProvider {
    /**
     * This is mutable, so any holder can both read and set the check-in shop.
     */
    val checkInStatus: MutableStateFlow<Resource<Shop?>>

    fun arGames(): Flow<Resource<List<ARGame>>>

    suspend fun checkIn(shop: Shop, location: LatLng, userId: Long)

    fun refreshClientsToken(token: String) : Flow<Resource<TokenModel>>

    suspend fun checkOut()
}
