/*
 * Turns the loyalty profile update call into an RxJava Completable. A successful body completes
 * it, and a failure is logged and emitted as an error unless the subscriber has disposed. Other
 * non-success responses are left to the base WebApiCallback.
 */
package pl.com.ralmetra.centauros.loyaltyprofile

import io.reactivex.CompletableEmitter
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber

internal class UpdateUserLoyaltyProfileCallback(
	provider: WebApiViewProvider,
	private val emitter: CompletableEmitter
) : WebApiCallback<BaseServerResponse<Any>>(provider) {

	override fun onSuccess(
		body: BaseServerResponse<Any>,
		response: Response<BaseServerResponse<Any>>,
		call: Call<BaseServerResponse<Any>>
	) {
		emitter.onComplete()
	}

	override fun onFailure(
		call: Call<BaseServerResponse<Any>>,
		t: Throwable
	) {
		Timber.w(t)
		if (!emitter.isDisposed) emitter.onError(t)
	}
}
