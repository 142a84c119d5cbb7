/*
 * Sealed set of payment flow states, some carrying data such as P24 details, a content string, a
 * message or a key, so handlers can match every case with an exhaustive when.
 */
package pl.com.ralmetra.centauros.paymentManager.models

import pl.com.ralmetra.centauros.paymentManager.model.P24Data

sealed class PaymentStatus {
    data object StartPaymentOnline : PaymentStatus()

    data object StartGooglePay : PaymentStatus()

    data object CheckStatus : PaymentStatus()

    data class StartP24(val data: P24Data) : PaymentStatus()

    /**
     * msg defaults to null, so a cancel can be raised without a reason.
     */
    data class CancelPayment(val msg: String? = null) : PaymentStatus()

    data class Card3DS(val content: String) : PaymentStatus()

    data class CardCVV(val content: String) : PaymentStatus()

    data class BankSuccessPayment(val content: String) : PaymentStatus()

    data object SuccessPayment : PaymentStatus()

    data object ErrorBlikOneClick : PaymentStatus()

    data object BlikPayment : PaymentStatus()

    data class BlikOneClickPayment(val key: String) : PaymentStatus()
}
