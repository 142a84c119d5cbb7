/*
 * Mutable payment-change payload: payment type, address and bank id, each null until set, plus a
 * private BrowserAndRreason.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.basic.model

import pl.com.ralmetra.centauros.checkout.model.PaymentAddress

class PaymentChange {
    var paymentTypeId: Int? = null
    var paymentAddress: PaymentAddress? = null
    var bankId: Int? = null
    private val browserAndRreason = BrowserAndRreason()
}
