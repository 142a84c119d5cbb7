/*
 * Fetches map shops and checked-in users from the game backend as flows of Resource values, and
 * checks whether Google Play Services is usable. Each fetch builds a Retrofit service at call
 * time, with a base URL taken from the environment chosen in the app, and wraps the call in
 * apiRequestFlow. Each emission is then mapped: a success becomes a list of map-level models, a
 * failure is rebuilt with a tag naming which request failed, and a loading state passes through
 * unchanged. Only the checked-in users call uses the builder whose name marks an interceptor and
 * authenticator; the shops call uses the logger builder.
 */
package co.lorralor.pointsavatar.dataProvider

import android.content.Context

import co.lorralor.pointsavatar.common.model.EnvironmentData
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.getMainGameInternalUrlPartWithVersioning
import co.lorralor.pointsavatar.common.model.error.MapFailurePlace
import co.lorralor.pointsavatar.common.model.user.CheckedInUserModel
import co.lorralor.pointsavatar.common.model.user.UserModel
import co.lorralor.pointsavatar.common.service.apiRequestFlow
import co.lorralor.pointsavatar.dataProvider.internal.MapDataProvider
import co.lorralor.pointsavatar.map.model.ShopWithCheckedInFriends
import co.lorralor.pointsavatar.service.friends.FriendsApiService
import co.lorralor.pointsavatar.service.friends.model.CheckedInUsersDataModel
import co.lorralor.pointsavatar.service.games.ARGamesApiService
import co.lorralor.pointsavatar.service.map.Shop
import co.lorralor.pointsavatar.service.map.Shops

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.maps.model.LatLng

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import retrofit2.Retrofit

/**
 * Retrofit.Builder is mutable and these builders are injected, so each request sets baseUrl again
 * before build instead of relying on an earlier setting.
 */
class MapDataProviderImpl @Inject constructor(
        private val context: Context,
        private val retrofitBuilderWithOkHttpInterceptorAndAuthenticator: Retrofit.Builder,
        private val retrofitBuilderWithOkHttpLogger: Retrofit.Builder
) : MapDataProvider {
    /**
     * Latitude and longitude are sent as strings here, while the users request passes them as
     * doubles; failures carry MapFailurePlace.SHOPS.raw.
     */
    override fun shopsFlow(location: LatLng): Flow<Resource<List<ShopWithCheckedInFriends>>> =
            apiRequestFlow {
                // The environment is read each time this block runs, so a changed
                // EnvironmentData.environmentChosenInApp applies to later requests.
                retrofitBuilderWithOkHttpLogger
                        .baseUrl(getMainGameInternalUrlPartWithVersioning(EnvironmentData.environmentChosenInApp.environmentTypeModel.model))
                        .build()
                        .create(ARGamesApiService::class.java)
                        .getMapPointsData(location.latitude.toString(), location.longitude.toString())
            }.map { resource ->
                when (resource) {
                    is Resource.Success -> {
                        // The response holds its list in a data field; each Shop becomes one
                        // ShopWithCheckedInFriends in the same order, so an empty list stays
                        // empty.
                        Resource.Success(
                                resource.data.data.map { shop: Shop -> ShopWithCheckedInFriends(shop) }
                        )
                    }
                    is Resource.Failure ->
                        Resource.Failure(resource.errorMessage, resource.statusCode, MapFailurePlace.SHOPS.raw)
                    is Resource.Loading -> resource
                }
            }


    /**
     * Failures are tagged with MapFailurePlace.CHECKED_IN_USERS.raw, so callers can tell them
     * apart from shop failures that share the same message and status code.
     */
    override fun listUserModelFlow(location: LatLng): Flow<Resource<List<UserModel>>> =
            apiRequestFlow {
                retrofitBuilderWithOkHttpInterceptorAndAuthenticator
                        .baseUrl(getMainGameInternalUrlPartWithVersioning(EnvironmentData.environmentChosenInApp.environmentTypeModel.model))
                        .build()
                        .create(FriendsApiService::class.java)
                        .checkedInUsers(location.latitude, location.longitude)
            }.map { resource ->
                when (resource) {
                    is Resource.Success -> {
                        // Each CheckedInUserModel in the response's data list becomes one
                        // UserModel, keeping order and count.
                        Resource.Success(
                                resource.data.data.map { checkedInUserModel: CheckedInUserModel ->
                                    UserModel(checkedInUserModel)
                                }
                        )
                    }
                    is Resource.Failure ->
                        Resource.Failure(resource.errorMessage, resource.statusCode, MapFailurePlace.CHECKED_IN_USERS.raw)
                    is Resource.Loading -> resource
                }
            }

    /**
     * Returns true only for ConnectionResult.SUCCESS; any other result code, such as missing or
     * outdated services, gives false.
     */
    override fun isGooglePlayServicesAvailable(): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        return googleApiAvailability.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }
}
