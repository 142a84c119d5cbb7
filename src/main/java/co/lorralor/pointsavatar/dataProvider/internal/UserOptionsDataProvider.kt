/*
 * Declares the user account actions (change password, post a nick, delete the account), each
 * reported as a Flow of Resource<Unit>.
 */
package co.lorralor.pointsavatar.dataProvider.internal

import co.lorralor.pointsavatar.common.model.Resource
import kotlinx.coroutines.flow.Flow

interface UserOptionsDataProvider {
	fun changePassword(
		currentPassword: String,
		newPassword: String,
	): Flow<Resource<Unit>>

	fun postUser(
		nick: String,
	): Flow<Resource<Unit>>

	fun deleteAccount(
		currentPassword: String,
	): Flow<Resource<Unit>>
}
