/*
 * Declares user-profile access for the dashboard: a one-off user fetch as a Flow, an update of
 * nick anonymization options, and a shared userInfo state that getUserInfo fills.
 */
package co.lorralor.pointsavatar.dataProvider.internal

import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.user.AnonymizationOptions
import co.lorralor.pointsavatar.common.model.user.UserModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

interface DashboardDataProvider {

    fun callGetUser(): Flow<Resource<UserModel>>

    fun changeNickOptions(payload: AnonymizationOptions): Flow<Resource<Unit>>

    val userInfo: MutableStateFlow<Resource<UserModel>>

    suspend fun getUserInfo()
}
