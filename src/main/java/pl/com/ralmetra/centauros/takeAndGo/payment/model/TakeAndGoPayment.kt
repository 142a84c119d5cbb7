/*
 * Plain value holder for one payment: bank identifier, group and operator ids, and discount
 * inclusion flag.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.model

data class TakeAndGoPayment(
    val paymentBankId: String,
    val groupId: Int,
    val operatorId: Int,
    val isIncludedInDiscount: Boolean
)
