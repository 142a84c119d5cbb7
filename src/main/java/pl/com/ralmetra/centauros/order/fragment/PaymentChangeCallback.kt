/*
 * Callback for the payment-change request that leaves the change-payment screen on success. The
 * base class receives the activity cast to its host type, so a non-null activity that is not one
 * fails the cast.
 */
package pl.com.ralmetra.centauros.order.fragment

import androidx.fragment.app.FragmentActivity
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback as ServerCallback
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider as ServerCallbackHost
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import retrofit2.Call
import retrofit2.Response

class PaymentChangeCallback(
    private val fragment: OrderChangePaymentFragment,
    activity: FragmentActivity?
) : ServerCallback<BaseServerResponse<Any>>(activity as ServerCallbackHost?) {

    override fun onSuccess(
        body: BaseServerResponse<Any>?,
        response: Response<BaseServerResponse<Any>>?,
        call: Call<BaseServerResponse<Any>>
    ) {
        // fragmentManager is null once the fragment is detached, so a late response does nothing.
        fragment.fragmentManager?.popBackStack()
    }
}
