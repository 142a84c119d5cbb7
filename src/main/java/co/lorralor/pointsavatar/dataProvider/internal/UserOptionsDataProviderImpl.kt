/*
 * Carries out the user account actions by calling the backend through apiRequestFlow. Every method
 * runs the same steps inside its request block: set the injected Retrofit builder's base URL from
 * the environment chosen in the app, build a Retrofit instance, create the API service and send
 * one request body. Password change and account deletion use the auth URL with
 * AuthenticatedUserIdentityApiService, while postUser uses the game URL with
 * AuthenticatedUserApiService.
 */
package co.lorralor.pointsavatar.dataProvider.internal

import co.lorralor.pointsavatar.common.model.EnvironmentData
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.getMainAuthInternalUrlPartWithVersioning
import co.lorralor.pointsavatar.common.model.getMainGameInternalUrlPartWithVersioning
import co.lorralor.pointsavatar.common.service.apiRequestFlow
import co.lorralor.pointsavatar.service.authentication.model.ChangePasswordBody
import co.lorralor.pointsavatar.service.user.AuthenticatedUserApiService
import co.lorralor.pointsavatar.service.user.AuthenticatedUserIdentityApiService
import co.lorralor.pointsavatar.service.user.PasswordBody
import co.lorralor.pointsavatar.service.user.PostUserRequestBody
import kotlinx.coroutines.flow.Flow
import retrofit2.Retrofit
import javax.inject.Inject

/**
 * The builder is shared, and Retrofit's baseUrl changes it in place, so every request block sets
 * the URL again right before build instead of relying on the value left by an earlier call.
 */
class UserOptionsDataProviderImpl @Inject constructor(
	private val internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticator: Retrofit.Builder,
) : UserOptionsDataProvider {
	override fun changePassword(
		currentPassword: String,
		newPassword: String,
	): Flow<Resource<Unit>> {
		return apiRequestFlow {
			val newRetrofit =
				internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticator.baseUrl(
					getMainAuthInternalUrlPartWithVersioning(
						EnvironmentData.environmentChosenInApp.environmentTypeModel.model
					)
				).build()

			val authenticatedUserIdentityApiService: AuthenticatedUserIdentityApiService = newRetrofit.create(
				AuthenticatedUserIdentityApiService::class.java
			)
			val changePasswordBody = ChangePasswordBody(
				currentPassword = currentPassword,
				newPassword = newPassword,
			)
			authenticatedUserIdentityApiService.changePassword(changePasswordBody)
		}
	}

	/**
	 * Unlike the other two methods, this one targets the game URL rather than the auth URL.
	 */
	override fun postUser(
		nick: String
	): Flow<Resource<Unit>> {
		return apiRequestFlow {
			val newRetrofit =
				internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticator.baseUrl(
					getMainGameInternalUrlPartWithVersioning(
						EnvironmentData.environmentChosenInApp.environmentTypeModel.model
					)
				).build()

			val authenticatedUserApiService: AuthenticatedUserApiService = newRetrofit.create(
				AuthenticatedUserApiService::class.java
			)
			val postUserRequestBody = PostUserRequestBody(
				nick = nick,
			)
			authenticatedUserApiService.postUser(postUserRequestBody)
		}
	}

	override fun deleteAccount(currentPassword: String,): Flow<Resource<Unit>> {
		return apiRequestFlow {
			val newRetrofit =
				internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticator.baseUrl(
					getMainAuthInternalUrlPartWithVersioning(
						EnvironmentData.environmentChosenInApp.environmentTypeModel.model
					)
				).build()

			val authenticatedUserIdentityApiService: AuthenticatedUserIdentityApiService = newRetrofit.create(
				AuthenticatedUserIdentityApiService::class.java
			)
			// Deletion sends only the current password, wrapped in PasswordBody under the field
			// name password rather than currentPassword.
			val passwordBody = PasswordBody(
				password = currentPassword,
			)
			authenticatedUserIdentityApiService.deleteAccount(passwordBody = passwordBody)
		}
	}

}
