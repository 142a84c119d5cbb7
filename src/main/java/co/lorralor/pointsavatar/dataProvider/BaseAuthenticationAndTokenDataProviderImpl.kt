/*
 * Keeps the logged-in user's id, client token and module JWT and refresh tokens as one JSON record
 * in an encrypted DataStore, next to a separate JSON environment record, with Moshi adapters
 * converting both. passUserInfoBeforeEnteringToModule creates or refreshes the auth record, save
 * and saveClientsToken change fields of a record that already exists, and deleteModuleToken drops
 * it. getToken and getClientsToken read the record back as flows. Each write runs inside one
 * DataStore edit, so reading, parsing and rewriting the record happen as a single transaction.
 */
package co.lorralor.pointsavatar.dataProvider

import android.content.Context

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey

import co.lorralor.pointsavatar.common.model.CombinedUserAuthDataModel
import co.lorralor.pointsavatar.common.model.DynamicEnvironmentTypeModel
import co.lorralor.pointsavatar.common.model.EnvironmentData
import co.lorralor.pointsavatar.common.model.EnvironmentType
import co.lorralor.pointsavatar.common.model.EnvironmentTypeModel
import co.lorralor.pointsavatar.service.authentication.model.TokenModel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.ParameterizedType
import java.time.LocalDateTime

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

import timber.log.Timber

/**
 * This class is responsible for storing important credentials of currently logged-in user
 */
open class BaseAuthenticationAndTokenDataProviderImpl @Inject constructor(
    private val context: Context,
    moshi: Moshi,
) : BaseAuthenticationAndTokenDataProvider {

    /**
     * Held in memory only and never written to the DataStore, so it resets with each new instance.
     */
    override var moduleEntranceStartDate: LocalDateTime? = null

    init {
        Timber.d("BaseAuthenticationAndTokenDataProvider init start")
    }

    /**
     * Both keys live in the same encrypted DataStore, and they are protected so subclasses read
     * and write the same entries.
     */
    companion object {

        @JvmStatic
        protected val ENVIRONMENT_KEY = stringPreferencesKey(
            "dynamic_environment_data"
        )

        @JvmStatic
        protected val AUTH_DATA_KEY = stringPreferencesKey(
            "auth_data"
        )
    }

    private val environmentAdaptersListType: ParameterizedType = Types.newParameterizedType(
        DynamicEnvironmentTypeModel::class.java,
        EnvironmentType::class.java,
        EnvironmentTypeModel::class.java,
    )

    private val authAdaptersListType: ParameterizedType = Types.newParameterizedType(
        CombinedUserAuthDataModel::class.java,
        TokenModel::class.java,
    )

    /**
     * Every auth read and write in this class goes through this one adapter, so they all share one
     * JSON shape.
     */
    protected val authDataAdapter: JsonAdapter<CombinedUserAuthDataModel> =
        moshi.adapter(authAdaptersListType)

    protected val environmentDataAdapter: JsonAdapter<DynamicEnvironmentTypeModel> =
        moshi.adapter(environmentAdaptersListType)

    override suspend fun updateEnvironmentData(environmentType: DynamicEnvironmentTypeModel?) {
        // The environment passed to syncFromPreferences is the preferences object that already
        // holds the new JSON, so it sees the value just set.
        context.encryptedDataStore.edit { preferences ->
            preferences[ENVIRONMENT_KEY] =
                environmentDataAdapter.toJson(environmentType)
            EnvironmentData.syncFromPreferences(preferences, ENVIRONMENT_KEY, environmentDataAdapter)
        }
    }

    override fun passUserInfoBeforeEnteringToModule(
        userId: Long,
        clientsToken: String,
        environmentType: DynamicEnvironmentTypeModel?,
    ): Flow<Unit> = flow {
        // A null environment leaves the stored environment as it is. The environment is committed
        // in its own edit before the auth record is written.
        environmentType?.let {
            updateEnvironmentData(it)
        }

        var combinedUserAuthDataModel = CombinedUserAuthDataModel(
            userId = userId,
            clientsExternalToken = clientsToken,
        )

        Timber.d("passUserInfoBeforeEnteringToModule context.encryptedDataStore.data.map")

        // The user id and client token always come from the arguments, and any module tokens in a
        // stored record that parses are carried over. With no stored record, or one that fails to
        // parse, the record is written with only the id and client token.
        context.encryptedDataStore.edit { preferences ->
            preferences[AUTH_DATA_KEY]?.also { jsonData ->
                Timber.d("jsonData != null")
                authDataAdapter.fromJson(jsonData)?.also { parsedAuthData ->
                    combinedUserAuthDataModel = CombinedUserAuthDataModel(
                        userId = userId,
                        clientsExternalToken = clientsToken,
                        moduleJwtTokenModel = parsedAuthData.moduleJwtTokenModel,
                        moduleRefreshTokenModel = parsedAuthData.moduleRefreshTokenModel,
                    )
                }
            }

            Timber.d("saving auth data key:")
            Timber.d(combinedUserAuthDataModel.userId.toString())
            preferences[AUTH_DATA_KEY] = authDataAdapter.toJson(combinedUserAuthDataModel)
        }
        // Emitted once the write is committed (an emit inside the edit block runs in DataStore's
        // context, which a flow may not emit from).
        emit(Unit)
    }

    /**
     * Emits null while no record is stored. If the record fails to parse, it emits a
     * CombinedInternalTokenModel with both tokens null. Because it follows DataStore's data flow,
     * it emits again after each change to the store.
     */
    override fun getToken(): Flow<CombinedInternalTokenModel?> {
        return context.encryptedDataStore.data.map { preferences ->
            preferences[AUTH_DATA_KEY]?.let { jsonData: String ->
                val moduleJwtToken = authDataAdapter.fromJson(jsonData)?.moduleJwtTokenModel
                val moduleRefreshToken =
                    authDataAdapter.fromJson(jsonData)?.moduleRefreshTokenModel
                CombinedInternalTokenModel(
                    moduleJwtToken,
                    moduleRefreshToken,
                )
            }
        }
    }

    /**
     * Emits null when no record is stored or the record fails to parse.
     */
    override fun getClientsToken(): Flow<String?> {
        return context.encryptedDataStore.data.map { preferences ->
            preferences[AUTH_DATA_KEY]?.let { jsonData: String ->
                authDataAdapter.fromJson(jsonData)?.clientsExternalToken
            }
        }
    }

    /**
     * Does nothing when no auth record exists or it fails to parse, so
     * passUserInfoBeforeEnteringToModule has to have stored one first. The user id and client
     * token are kept, and only the two module tokens are replaced.
     */
    override suspend fun save(jwtTokenModel: TokenModel, refreshTokenModel: TokenModel) {
        Timber.d("save(tokenModel: TokenModel, password: String?) start")
        context.encryptedDataStore.edit { preferences ->
            val storedJson = preferences[AUTH_DATA_KEY]
            Timber.d("before if (jsonData != null)")
            storedJson?.also { jsonData: String ->
                authDataAdapter.fromJson(jsonData)?.also { parsedAuthData ->
                    val modifiedAuthData = CombinedUserAuthDataModel(
                        userId = parsedAuthData.userId,
                        clientsExternalToken = parsedAuthData.clientsExternalToken,
                        moduleJwtTokenModel = jwtTokenModel,
                        moduleRefreshTokenModel = refreshTokenModel,
                    )
                    preferences[AUTH_DATA_KEY] = authDataAdapter.toJson(modifiedAuthData)
                    Timber.d("save(tokenModel: TokenModel, password: String?) end")
                }
            }
        }
    }

    /**
     * Works like save: with no record it silently does nothing. Otherwise it replaces only the
     * client token and keeps the id and module tokens.
     */
    override suspend fun saveClientsToken(clientsToken: String) {
        Timber.d("saveClientsToken(tokenModel: TokenModel) start")
        context.encryptedDataStore.edit { preferences ->
            preferences[AUTH_DATA_KEY]?.also { jsonData: String ->
                authDataAdapter.fromJson(jsonData)?.also { parsedAuthData ->
                    val modifiedAuthData = CombinedUserAuthDataModel(
                        userId = parsedAuthData.userId,
                        clientsExternalToken = clientsToken,
                        moduleJwtTokenModel = parsedAuthData.moduleJwtTokenModel,
                        moduleRefreshTokenModel = parsedAuthData.moduleRefreshTokenModel,
                    )
                    preferences[AUTH_DATA_KEY] = authDataAdapter.toJson(modifiedAuthData)
                    Timber.d("saveClientsToken(tokenModel: TokenModel) end")
                }
            }
        }
    }

    /**
     * Removes the whole auth record, including the user id and client token. After this, getToken
     * and getClientsToken both emit null.
     */
    override suspend fun deleteModuleToken() {
        context.encryptedDataStore.edit { preferences ->
            preferences.remove(AUTH_DATA_KEY)
        }
    }

    /**
     * Splits the token into five equal parts and reverses the third one
     * before the token is handed to Unity.
     */
    override fun prepareTokenForUnity(authToken: String): String {
        // Remainder characters go to the last part. Example: length 12 gives partLength = 2, so chars 0–3
        // are kept, 4–5 are reversed and 6–11 are kept. Under 5 characters partLength is 0 and the token
        // comes back unchanged.
        val partLength = authToken.length / maximumPartsOfToken
        return authToken.substring(0, partLength * 2) +
                authToken.substring(partLength * 2, partLength * 3).reversed() +
                authToken.substring(partLength * 3, authToken.lastIndex + 1)
    }

    /**
     * This is the divisor used for partLength. Because it is an instance property, it holds 5 once
     * construction has finished.
     */
    private val maximumPartsOfToken = 5
}
