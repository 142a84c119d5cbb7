/*
 * Mutable holder for a bank id, payment type id and optional payment address.
 */
package pl.com.ralmetra.centauros.order.model

import pl.com.ralmetra.centauros.checkoutV6.model.PaymentAddress

class BankChange {
    var bankId: Int? = 0
    var paymentTypeId: Int? = 0
    var paymentAddress: PaymentAddress? = null
    private val browserAndRreason =  BrowserAndRreason()
}
