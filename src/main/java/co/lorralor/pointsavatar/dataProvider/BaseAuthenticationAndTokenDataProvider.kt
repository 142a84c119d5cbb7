/*
 * Declares the shared token contract: saving and deleting tokens, reading the clients token and
 * the combined token as Flows, passing user info before entering the module, and updating
 * environment data. The token reads emit nullable values, so collectors must handle a null
 * emission.
 */
package co.lorralor.pointsavatar.dataProvider

import co.lorralor.pointsavatar.common.model.DynamicEnvironmentTypeModel
import co.lorralor.pointsavatar.service.authentication.model.TokenModel

import java.time.LocalDateTime

import kotlinx.coroutines.flow.Flow

interface BaseAuthenticationAndTokenDataProvider {

    var moduleEntranceStartDate: LocalDateTime?

    suspend fun deleteModuleToken()

    fun getClientsToken(): Flow<String?>

    suspend fun saveClientsToken(clientsToken: String)

    fun passUserInfoBeforeEnteringToModule(
            userId: Long,
            clientsToken: String,
            environmentType: DynamicEnvironmentTypeModel? = null
    ): Flow<Unit>

    fun prepareTokenForUnity(authToken: String): String

    suspend fun save(jwtTokenModel: TokenModel, refreshTokenModel: TokenModel)

    suspend fun updateEnvironmentData(environmentType: DynamicEnvironmentTypeModel?)

    fun getToken(): Flow<CombinedInternalTokenModel?>

}
