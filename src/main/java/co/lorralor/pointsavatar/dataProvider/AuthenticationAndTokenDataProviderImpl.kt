/*
 * Manages module sign-in for a client whose auth record is stored as JSON in the context's
 * encryptedDataStore, trading that record's external token with the backend for a JWT and refresh
 * token pair. The injected AuthenticationDataProvider performs each backend call, and every method
 * here keeps only the final Resource of that call's flow, taken with last().
 * checkAuthenticationStatus chooses between logged in and registration required, and on a missing
 * user it saves a registration token that registerAndSendIxleraData later reads. Successful login
 * or registration saves the new tokens through the inherited save and sends analytics events,
 * while failures that can't be recovered call logOut on the avatar activity.
 */
package co.lorralor.pointsavatar.dataProvider

import android.content.Context
import android.os.Bundle

import androidx.datastore.preferences.core.edit

import co.lorralor.pointsavatar.common.model.CombinedUserAuthDataModel
import co.lorralor.pointsavatar.common.model.EnvironmentData
import co.lorralor.pointsavatar.common.model.ModuleAuthStatus
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.error.AuthenticationAndTokenDataProviderFailurePlace
import co.lorralor.pointsavatar.common.model.error.Server4XXError
import co.lorralor.pointsavatar.common.model.error.UniqueIdentityApiErrorCode
import co.lorralor.pointsavatar.common.model.events.ClientsInfoDataTransfer
import co.lorralor.pointsavatar.common.model.events.FailedEntranceToModuleReasonEvent
import co.lorralor.pointsavatar.common.model.events.ModuleEntranceFailureReason
import co.lorralor.pointsavatar.common.model.events.firebase.FirebaseDataTransfer
import co.lorralor.pointsavatar.common.model.events.ixlera.IxleraDataTransfer
import co.lorralor.pointsavatar.common.model.user.AnonymizationOptions
import co.lorralor.pointsavatar.common.model.user.BasicUserData
import co.lorralor.pointsavatar.common.unity.UnitySharedHelpersClass
import co.lorralor.pointsavatar.dataProvider.internal.AuthenticationDataProvider
import co.lorralor.pointsavatar.service.authentication.model.AuthenticationBody
import co.lorralor.pointsavatar.service.authentication.model.RegistrationBody
import co.lorralor.pointsavatar.service.authentication.model.TokenModel
import co.lorralor.pointsavatar.service.authentication.model.TokenRefreshResponse

import com.squareup.moshi.Moshi

import java.time.LocalDateTime
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.last

import timber.log.Timber

/**
 * Moshi is only handed to the base class here, and the adapters and keys used below
 * (authDataAdapter, environmentDataAdapter, AUTH_DATA_KEY, ENVIRONMENT_KEY) are inherited from it.
 */
class AuthenticationAndTokenDataProviderImpl @Inject constructor(
    private val context: Context,
    moshi: Moshi,
    private val authenticationDataProvider: AuthenticationDataProvider
) : BaseAuthenticationAndTokenDataProviderImpl(context = context, moshi = moshi), AuthenticationAndTokenDataProvider {
    init {
        // The constructing thread blocks until the first preferences snapshot is read, so
        // EnvironmentData is synced from the stored ENVIRONMENT_KEY value before any method of
        // this instance can run.
        runBlocking {
            val preferences = context.encryptedDataStore.data.first()
            EnvironmentData.syncFromPreferences(preferences, ENVIRONMENT_KEY,
                environmentDataAdapter)
            Timber.d("AuthenticationAndTokenDataProviderImpl data sync finished")
        }
        Timber.d("AuthenticationAndTokenDataProviderImpl init")
    }

    /**
     * Sends exactly one Resource per collection, built from the last value of the provider's
     * refresh flow, and the whole body runs on the IO dispatcher because of flowOn.
     */
    override fun forceRefreshToken(
        jwtToken: String,
        refreshToken: String
    ): Flow<Resource<TokenRefreshResponse>> =
        channelFlow {
            runBlocking {
                when (val refreshResponse =
                    authenticationDataProvider.tokenRefresh(
                        jwtToken,
                        refreshToken
                    )
                        .last()) {
                    is Resource.Failure -> {
                        // An UNAUTHORIZED status means the token pair was rejected, so the user is
                        // logged out, and the failure is still forwarded to the collector.
                        if (refreshResponse.statusCode == Server4XXError.UNAUTHORIZED.raw) {
                            UnitySharedHelpersClass.getAvatarActivity()?.logOut("forceRefreshToken1")
                        }
                        send(refreshResponse)
                    }
                    is Resource.Loading -> {
                        // If the provider flow ends while still loading, no result ever arrived,
                        // so a Failure with null data and the TIMEOUT code is sent instead.
                        val timeoutError = Server4XXError.TIMEOUT
                        send(
                            Resource.Failure(
                                null,
                                timeoutError.raw
                            )
                        )
                    }
                    is Resource.Success -> {
                        // The new pair is saved before the response is sent, so a collector that
                        // reads storage right after receiving Success sees the refreshed tokens.
                        save(refreshResponse.data.jwtTokenModel, refreshResponse.data.refreshTokenModel)
                        send(refreshResponse)
                    }
                }
            }
        }.flowOn(Dispatchers.IO)



    /**
     * expiry is read as epoch seconds, and the seconds left are cut down to whole minutes, so true
     * needs at least 3 full minutes. For example, 179 seconds left gives 2 minutes and false, 180
     * seconds gives 3 and true, and an expired token gives a negative count and false.
     */
    override fun isTokenValidForUnity(tokenModel: TokenModel): Boolean {
        if(((tokenModel.expiry - System.currentTimeMillis()/1000)).let {
                TimeUnit.SECONDS.toMinutes(it).apply {
                    Timber.d("token valid for: $this minutes")
                } > 2 }) {
            return true
        }
        return false
    }

    /**
     * The stored auth record is required, and distinct failure codes separate a missing JSON entry
     * from one that won't parse. After that the final registration Resource is emitted whatever
     * its kind.
     */
    override fun registerAndSendIxleraData(
        nickname: String,
        anonymizationOptions: AnonymizationOptions
    ): Flow<Resource<TokenRefreshResponse>> =
        flow {
            val preferences = context.encryptedDataStore.data.first()
            val presentJson = preferences[AUTH_DATA_KEY]
            if (presentJson == null) {
                emit(
                    Resource.Failure(
                        null,
                        AuthenticationAndTokenDataProviderFailurePlace.REGISTER_AUTH_JSON_DATA.raw
                    )
                )
                return@flow
            }
            val storedData = authDataAdapter.fromJson(presentJson)
            if (storedData == null) {
                emit(
                    Resource.Failure(
                        null,
                        AuthenticationAndTokenDataProviderFailurePlace.REGISTER_AUTH_STORED_DATA.raw
                    )
                )
                return@flow
            }
            // This token is written by saveRegistrationToken when login reports a missing user,
            // and an empty string is sent if none was stored.
            val registrationToken  = storedData.registrationToken?: ""
            val registrationStatus = authenticationDataProvider
                .register(RegistrationBody(nickname, storedData.clientsExternalToken, registrationToken, anonymizationOptions))
                .last()
            Timber.d("registrationStatus: ${registrationStatus}")
            // Only a success changes any state, while failure and loading results pass through to
            // the emit below untouched.
            if(registrationStatus is Resource.Success) {
                UnitySharedHelpersClass.loginDataRequired = true
                Timber.d("moduleEntranceStartDate assign in register")
                // The entrance time is stamped before the tokens are saved and events sent,
                // matching the order in both login paths.
                moduleEntranceStartDate = LocalDateTime.now()
                save(registrationStatus.data.jwtTokenModel, registrationStatus.data.refreshTokenModel)
                val ixleraUserData = mapOf(
                    "customIdentify" to storedData.userId,
                    "time" to LocalDateTime.now(),
                    "nickname" to nickname)
                // Both analytics events carry the stored userId, and the Firebase bundle's
                // timestamp is the local date-time as a string.
                IxleraDataTransfer.INSTANCE.sendUniversalIxleraEventData("rYoung.terms", ixleraUserData)
                val firebaseBundle = Bundle().apply {
                    putLong("user_id", storedData.userId)
                    putString("timestamp", LocalDateTime.now().toString())
                }
                FirebaseDataTransfer.INSTANCE.sendUniversalFirebaseEventData("ryoung_game_start", firebaseBundle)
                Timber.d("registrationStatus: success unit")
            }
            emit(registrationStatus)
        }

    /**
     * Follows the same path as registration, but the failure codes are the login ones and the
     * backend body holds only the stored external token.
     */
    override fun login(password: String): Flow<Resource<TokenRefreshResponse>> =
        flow {
            val preferences = context.encryptedDataStore.data.first()
            val presentJson = preferences[AUTH_DATA_KEY]
            if (presentJson == null) {
                emit(
                    Resource.Failure(
                        null,
                        AuthenticationAndTokenDataProviderFailurePlace.LOGIN_AUTH_JSON_DATA.raw
                    )
                )
                return@flow
            }
            val storedData = authDataAdapter.fromJson(presentJson)
            if (storedData == null) {
                emit(
                    Resource.Failure(
                        null,
                        AuthenticationAndTokenDataProviderFailurePlace.LOGIN_AUTH_STORED_DATA.raw
                    )
                )
                return@flow
            }
            val loginStatus = authenticationDataProvider
                .login(AuthenticationBody(storedData.clientsExternalToken))
                .last()
            Timber.d("loginStatusStatus: ${loginStatus}")
            if(loginStatus is Resource.Success) {
                UnitySharedHelpersClass.loginDataRequired = true
                Timber.d("moduleEntranceStartDate assign in login1")
                moduleEntranceStartDate = LocalDateTime.now()
                save(loginStatus.data.jwtTokenModel, loginStatus.data.refreshTokenModel)
                val ixleraUserData = mapOf("customIdentify" to storedData.userId, "time" to LocalDateTime.now())
                IxleraDataTransfer.INSTANCE.sendUniversalIxleraEventData("rYoung.terms", ixleraUserData)
                val firebaseBundle = Bundle().apply {
                    putLong("user_id", storedData.userId)
                    putString("timestamp", LocalDateTime.now().toString())
                }
                FirebaseDataTransfer.INSTANCE.sendUniversalFirebaseEventData("ryoung_game_start", firebaseBundle)
                Timber.d("loginStatusStatus: success unit")
            }
            emit(loginStatus)
        }

    /**
     * Emits at most one value. A missing or unreadable stored record logs the user out and
     * completes the flow without emitting anything.
     */
    override fun checkAuthenticationStatus(): Flow<Resource<ModuleAuthStatus>> =
        flow {
            println("check auth status start")
            val preferences = context.encryptedDataStore.data.first()
            val presentJson = preferences[AUTH_DATA_KEY]
            if(presentJson == null) {
                Timber.d("return@map ModuleAuthStatus.LOGOUT_REQUIRED3")
                UnitySharedHelpersClass.getAvatarActivity()?.logOut("checkAuthenticationStatus error place 5")
                return@flow
            }
            val storedData = authDataAdapter.fromJson(presentJson)
            if(storedData == null) {
                Timber.d("return@map ModuleAuthStatus.LOGOUT_REQUIRED1")
                UnitySharedHelpersClass.getAvatarActivity()?.logOut("checkAuthenticationStatus error place 1")
                return@flow
            }
            Timber.d("return@map ModuleAuthStatus.CAN_CALL_LOGIN1")
            val loginStatus = authenticationDataProvider
                .login(AuthenticationBody(externalToken = storedData.clientsExternalToken)).last()
            // Success repeats the login side effects, and it emits LoggedIn(null) only after the
            // tokens are saved and the events are sent.
            when(loginStatus) {
                is Resource.Success -> {
                    Timber.d("moduleEntranceStartDate assign in login2")
                    moduleEntranceStartDate = LocalDateTime.now()
                    save(loginStatus.data.jwtTokenModel, loginStatus.data.refreshTokenModel)
                    val ixleraUserData = mapOf("customIdentify" to storedData.userId, "time" to LocalDateTime.now())
                    IxleraDataTransfer.INSTANCE.sendUniversalIxleraEventData("rYoung.terms", ixleraUserData)
                    val firebaseBundle = Bundle().apply {
                        putLong("user_id", storedData.userId)
                        putString("timestamp", LocalDateTime.now().toString())
                    }
                    FirebaseDataTransfer.INSTANCE.sendUniversalFirebaseEventData("ryoung_game_start", firebaseBundle)
                    UnitySharedHelpersClass.loginDataRequired = true
                    Timber.d("emit(Resource.Success(ModuleAuthStatus.LoggedIn))")
                    Timber.d("loginStatusStatus: success unit")
                    emit(Resource.Success(ModuleAuthStatus.LoggedIn(null)))
                }
                is Resource.Failure -> {
                    val clientsExternalErrorCode = loginStatus.clientsExternalErrorCode
                    // A missing user is the only failure that leads to registration. Its failure
                    // body is kept as the registration token that registerAndSendIxleraData
                    // later sends.
                    when(loginStatus.uniqueBackendErrorCode) {
                        UniqueIdentityApiErrorCode.UserDoesNotExists.raw -> {
                            val jsonFailureModel = loginStatus.jsonFailureModel
                            // Without a failure body there is no registration token to keep, so
                            // the attempt is reported as NO_REGISTER_TOKEN and the user is logged
                            // out without an emit.
                            if (jsonFailureModel != null) {
                                saveRegistrationToken(jsonFailureModel)
                                emit(Resource.Success(ModuleAuthStatus.RegistrationRequired()))
                            } else {
                                ClientsInfoDataTransfer.INSTANCE.sendEnteringToModuleAuthenticationFailure(FailedEntranceToModuleReasonEvent(ModuleEntranceFailureReason.NO_REGISTER_TOKEN, loginStatus.statusCode))
                                UnitySharedHelpersClass.getAvatarActivity()?.logOut("checkAuthenticationStatus error place 2")
                            }
                        }
                        else -> {
                            // A failure that carries an external error code is reported with that
                            // code, and any other failure is reported with the HTTP status code.
                            // Both cases log out and emit nothing.
                            if (clientsExternalErrorCode != null) {
                                ClientsInfoDataTransfer.INSTANCE.sendEnteringToModuleAuthenticationFailure(FailedEntranceToModuleReasonEvent(ModuleEntranceFailureReason.EXTERNAL_TOKEN_IN_LOGIN, clientsExternalErrorCode))
                                UnitySharedHelpersClass.getAvatarActivity()?.logOut("checkAuthenticationStatus error place 3")
                            } else {
                                ClientsInfoDataTransfer.INSTANCE.sendEnteringToModuleAuthenticationFailure(FailedEntranceToModuleReasonEvent(ModuleEntranceFailureReason.MODULE_SERVICE_ERROR_IN_LOGIN, loginStatus.statusCode))
                                Timber.d("checkAuthenticationStatus error place 4")
                                UnitySharedHelpersClass.getAvatarActivity()?.logOut("checkAuthenticationStatus error place 4")
                            }
                        }
                    }
                }
                // A login still loading emits nothing.
                is Resource.Loading -> Unit
            }
        }

    /**
     * Rewrites the stored record inside a single edit transaction, keeping userId, the external
     * token and both module token models while replacing only the registration token. If no record
     * is stored, or the stored one won't parse, the store is left unchanged and nothing reports
     * it.
     */
    private suspend fun saveRegistrationToken(registrationToken: String) {
        Timber.d("save(tokenModel: TokenModel, password: String?) start")
        context.encryptedDataStore.edit { preferences ->
            val jsonData = preferences[AUTH_DATA_KEY]
            Timber.d("before if (jsonData != null)")
            if (jsonData != null) {
                authDataAdapter.fromJson(jsonData)?.let { data ->
                    val refreshedModel = CombinedUserAuthDataModel(
                        data.userId,
                        data.clientsExternalToken,
                        data.moduleJwtTokenModel,
                        data.moduleRefreshTokenModel,
                        registrationToken
                    )
                    preferences[AUTH_DATA_KEY] = authDataAdapter.toJson(refreshedModel)
                    Timber.d("save(tokenModel: TokenModel, password: String?) end")
                }
            }
        }
    }

    /**
     * Returns null when no record is stored or it fails to parse. Otherwise only the userId is
     * copied into the result.
     */
    override suspend fun getUserDataForEvents(): BasicUserData? {
        val preferences = context.encryptedDataStore.data.first()
        return preferences[AUTH_DATA_KEY]?.let {
                authDataAdapter.fromJson(it)
                }?.let {
                BasicUserData(it.userId)
        }
    }

}
