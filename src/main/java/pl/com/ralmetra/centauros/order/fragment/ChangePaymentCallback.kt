/*
 * Retrofit callback for a payment change that, on a successful reply, calls f1 on the order
 * fragment's fragment manager.
 */
package pl.com.ralmetra.centauros.order.fragment

import androidx.fragment.app.FragmentActivity
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback as ApiCallback
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import retrofit2.Call
import retrofit2.Response

/**
 * The activity must be null or implement WebApiViewProvider, otherwise this cast throws when the
 * callback is built.
 */
class ChangePaymentCallback(private val fragment: OrderChangePaymentFragment, activity: FragmentActivity?) : ApiCallback<BaseServerResponse<Any>>(
  activity as WebApiViewProvider?
) {
  override fun onSuccess(
    body: BaseServerResponse<Any>,
    response: Response<BaseServerResponse<Any>>,
    call: Call<BaseServerResponse<Any>>
  ) {
    // The body goes unread; a null fragmentManager skips the call.
    fragment.fragmentManager?.f1()
  }

}
