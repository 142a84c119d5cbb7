/*
 * Serves the AR games feature: it refreshes the client token, lists the web games, and checks the
 * user in to and out of a shop. Each call builds a fresh Retrofit service from one of two injected
 * builders, using the base URL of the environment chosen in the app at that moment. checkIn and
 * checkOut each wait for the last value of their request flow, then map Success, Failure or any
 * other result onto checkInStatus, which observers read as the current check-in state. A
 * successful check-in also sends one analytics event to Firebase and one to Ixlera.
 */
package co.lorralor.pointsavatar.dataProvider.internal

import android.os.Bundle

import co.lorralor.pointsavatar.common.model.ARGame
import co.lorralor.pointsavatar.common.model.EnvironmentData
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.error.ARGamesFailurePlace
import co.lorralor.pointsavatar.common.model.error.MapFailurePlace
import co.lorralor.pointsavatar.common.model.events.firebase.FirebaseDataTransfer
import co.lorralor.pointsavatar.common.model.events.ixlera.IxleraDataTransfer
import co.lorralor.pointsavatar.common.model.getMainGameInternalUrlPartWithVersioning
import co.lorralor.pointsavatar.common.service.apiRequestFlow
import co.lorralor.pointsavatar.common.service.apiRequestTransformationFlow
import co.lorralor.pointsavatar.service.authentication.ClientsAuthenticationApiService
import co.lorralor.pointsavatar.service.authentication.ClientsRefreshTokenBody
import co.lorralor.pointsavatar.service.authentication.model.TokenModel
import co.lorralor.pointsavatar.service.games.ARGamesApiService
import co.lorralor.pointsavatar.service.games.model.CheckInRequestBody
import co.lorralor.pointsavatar.service.games.model.LatLngDouble
import co.lorralor.pointsavatar.service.map.Shop
import co.lorralor.pointsavatar.service.map.fullAddressString

import com.google.android.gms.maps.model.LatLng

import java.time.LocalDateTime

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.last

import retrofit2.Retrofit

import timber.log.Timber

/**
 * The first builder is used for the game endpoints and the second only for the token refresh.
 */
class ARGamesDataProviderImpl(
    private val internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticator: Retrofit.Builder,
    private val retrofitBuilderWithOkHttpLogger: Retrofit.Builder
) : ARGamesDataProvider {

    /**
     * Success(null) means no shop is checked in. checkIn moves it through Loading to Success(shop)
     * or Failure, and a successful checkOut resets it to Success(null).
     */
    override val checkInStatus: MutableStateFlow<Resource<Shop?>> = MutableStateFlow(Resource.Success(null))

    /**
     * The transformation unwraps the response, so the flow carries its data field rather than the
     * whole response.
     */
    override fun refreshClientsToken(token: String): Flow<Resource<TokenModel>> = apiRequestTransformationFlow(
        transformation = { clientResponseResult -> clientResponseResult.data }
    ) {
        // The base URL is read on every call, so switching environments takes effect on the next
        // request.
        val authApi = retrofitBuilderWithOkHttpLogger
            .baseUrl(EnvironmentData.environmentChosenInApp.mainClientsUrlPart)
            .build()
            .create(ClientsAuthenticationApiService::class.java)
        val requestBody = ClientsRefreshTokenBody(token)

        authApi.refreshToken(requestBody)
    }

    /**
     * For example, a game url "g/play" with webGameToken "t1" becomes "g/play?token=t1". The token
     * is also kept as a separate field on each ARGame.
     */
    override fun arGames(): Flow<Resource<List<ARGame>>> = apiRequestTransformationFlow(
        transformation = { response ->
            // append the web game token to each game url as a query parameter
            response.webGames.map { game ->
                ARGame(
                    game.defaultName,
                    game.gameLocales,
                    game.gameImageUrl,
                    "${game.url}?token=${response.webGameToken}",
                    response.webGameToken
                )
            }
        }
    ) {
        internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticator
            .baseUrl(
                getMainGameInternalUrlPartWithVersioning(EnvironmentData.environmentChosenInApp.environmentTypeModel.model)
            )
            .build()
            .create(ARGamesApiService::class.java)
            .getARGames()
    }

    override suspend fun checkIn(shop: Shop, location: LatLng, userId: Long) {
        // Loading is emitted before the request so observers can show progress while the call
        // runs.
        checkInStatus.emit(Resource.Loading())

        println("checkin service start")
        // last() suspends until the request flow completes and returns its final emission. It
        // throws if the flow emits nothing.
        val checkInResponse = apiRequestFlow {
            internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticator
                .baseUrl(
                    getMainGameInternalUrlPartWithVersioning(EnvironmentData.environmentChosenInApp.environmentTypeModel.model)
                )
                .build()
                .create(ARGamesApiService::class.java)
                .checkIn(CheckInRequestBody(
                    LatLngDouble(
                        location.latitude,
                        location.longitude
                    ),
                    shop.shopNumber
                ))
        }.last()
        println("checkin service end")
        println("checkin service apiRequestFlow: $checkInResponse")
        if (checkInResponse is Resource.Success) {
            Timber.d("checkin service success emit1")
            checkInStatus.emit(Resource.Success(shop))

            // The same string id is used in both analytics events.
            val storeId: String = shop.shopNumber.toString()
            val eventValue = Bundle().apply {
                putLong("user_id",userId)
                putString("store_id",storeId)
                // A missing address is sent as an empty string.
                putString("store_address",shop.fullAddressString ?: "")
                putString("timestamp",LocalDateTime.now().toString())
            }
            FirebaseDataTransfer.INSTANCE.sendUniversalFirebaseEventData("ryoung_store_check_in",eventValue)
            // This timestamp is taken separately from the Firebase one, so the two events can
            // differ slightly, and here it is passed as a LocalDateTime object rather than a
            // string.
            val eventParams = mapOf(
                "customIdentify" to userId,
                "storeId" to storeId,
                "time" to LocalDateTime.now()
            )
            IxleraDataTransfer.INSTANCE.sendUniversalIxleraEventData("rYoung.checkIn",eventParams)

            Timber.d("checkin service success emit2")
        }
        else if (checkInResponse is Resource.Failure)
        {
            Timber.d("checkin service fail emit1")
            // The failed response is wrapped with the check-in error place, so observers can tell
            // it apart from check-out errors.
            checkInStatus.emit(Resource.Failure(checkInResponse,MapFailurePlace.CHECK_IN_ERROR.raw))
        }
        else
        {
            Timber.d("checkin service progress emit1")
            // Any final value that is neither Success nor Failure is reported as a failure with
            // null and 0 and the loading-stuck place.
            checkInStatus.emit(Resource.Failure(null,0,ARGamesFailurePlace.CHECK_IN_LOADING_STUCK.raw))
        }
    }

    /**
     * Unlike checkIn, no Loading is emitted, so checkInStatus keeps its previous value until the
     * result arrives.
     */
    override suspend fun checkOut() {
        val checkOutResponse = apiRequestFlow {
            internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticator
                .baseUrl(
                    getMainGameInternalUrlPartWithVersioning(EnvironmentData.environmentChosenInApp.environmentTypeModel.model)
                )
                .build()
                .create(ARGamesApiService::class.java)
                .checkOut()
        }.last()

        if (checkOutResponse is Resource.Success) {
            // Clearing the shop returns the state to the same value it starts with.
            checkInStatus.emit(Resource.Success(null))

        }
        else if (checkOutResponse is Resource.Failure)
        {
            checkInStatus.emit(Resource.Failure(checkOutResponse,MapFailurePlace.CHECK_OUT_ERROR.raw))
        }
        else
        {
            // A final value that is neither Success nor Failure is reported the same way as in
            // checkIn, with the check-out place.
            checkInStatus.emit(Resource.Failure(null,0,ARGamesFailurePlace.CHECK_OUT_LOADING_STUCK.raw))
        }
    }
}
