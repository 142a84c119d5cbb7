/*
 * Immutable description of one selectable payment option; image URL and discount text may be null.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.model

import java.io.Serializable

/**
 * Serializable, so whole instances can be written out and restored.
 */
data class TakeAndGoPaymentItem(
    val id: Int,
    val imgUrl: String?,
    val name: String,
    val operatorId: Int,
    val regulations: String,
    val discountDescription: String?
):Serializable
