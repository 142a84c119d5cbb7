/*
 * Mutable, nullable holder for an operator, group, payment bank id and payment address.
 */
package pl.com.ralmetra.centauros.giftcard.model

import pl.com.ralmetra.centauros.checkout.model.PaymentAddress

data class ChangePaymentMethod(
    var operatorId: Int?=0,
    var groupId: Int?=0,
    var paymentBankId : String?="",
    var paymentAddress: PaymentAddress?=null
)
