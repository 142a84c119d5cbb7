/*
 * Holds one order request in a single value: the client device and network details, the shop, the
 * chosen products, discounts, payment and an optional e-invoice.
 */
package pl.com.ralmetra.centauros.takeAndGo.basic.model

import pl.com.ralmetra.centauros.takeAndGo.invoice.model.TakeAndGoEInvoice
import pl.com.ralmetra.centauros.takeAndGo.payment.model.BundleVersion
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPayment

/**
 * Only additionalDiscount has a default (null). Because bundleVersion comes after it, a call that
 * leaves it out must pass bundleVersion by name.
 */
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
    val additionalDiscount: TakeAndGoAdditionalDiscount? = null,
    val bundleVersion: BundleVersion
)
