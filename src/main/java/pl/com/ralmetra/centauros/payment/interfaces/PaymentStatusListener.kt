/*
 * Callback interface reporting a payment outcome: success, or cancellation with a text reason.
 */
package pl.com.ralmetra.centauros.payment.interfaces

interface PaymentStatusListener {

    fun paymentOk()
    fun paymentCancel(reason: String)

}
