/*
 * Turns a Retrofit callback for the loyalty profile request into an RxJava Single. A parsed body
 * emits its value, a transport failure emits the throwable, and an HTTP 401 emits
 * UnauthorizedException.
 */
package pl.com.ralmetra.centauros.loyaltyprofile

import io.reactivex.SingleEmitter
import pl.com.ralmetra.centauros.basic.exceptions.UnauthorizedException
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import pl.com.ralmetra.centauros.profile.model.UserLoyaltyProfile
import retrofit2.Call
import retrofit2.Response

internal class LoadUserLoyaltyProfileCallback(
	provider: WebApiViewProvider,
	private val emitter: SingleEmitter<UserLoyaltyProfile>
) : WebApiCallback<UserLoyaltyProfile.ServerResponse>(provider) {

	override fun onSuccess(
		body: UserLoyaltyProfile.ServerResponse,
		response: Response<UserLoyaltyProfile.ServerResponse>,
		call: Call<UserLoyaltyProfile.ServerResponse>
	) {
		emitter.onSuccess(body.value)
	}

	override fun onResponse(
		call: Call<UserLoyaltyProfile.ServerResponse>,
		response: Response<UserLoyaltyProfile.ServerResponse>
	) {
		super.onResponse(call, response)

		// This check runs after super.onResponse, so the base callback handles the response first.
		// tryOnError skips the error when the Single is already disposed or terminated.
		if (response.code() == 401) {
			emitter.tryOnError(UnauthorizedException())
		}
	}

	override fun onFailure(
		call: Call<UserLoyaltyProfile.ServerResponse>,
		t: Throwable
	) {
		super.onFailure(call, t)
		emitter.tryOnError(t)
	}
}
