/*
 * Order request payload bundling device details, payment, products, discounts, shop number and
 * optional invoice; additionalDiscount may be omitted and defaults to null.
 */
package pl.com.ralmetra.centauros.takeAndGo.model

data class TakeAndGoOrderBody(
    val appType: String,
    val browserOrSystem: String,
    val clientIPAddress: String,
    val deviceId: String,
    val discounts: List<TakeAndGoDiscount>,
    val payment: TakeAndGoPayment,
    val products: List<TakeAndGoOrderProduct>,
    val invoice: TakeAndGoEInvoice?,
    val shopNumber: Int,
    val sngId: String,
    val additionalDiscount: TakeAndGoAdditionalDiscount? = null
)
