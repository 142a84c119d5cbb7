/*
 * A serializable bundle of delivery, cards, an optional invoice and payment, and system details.
 * Message and signature default to empty strings.
 */
package pl.com.ralmetra.centauros.giftcard.model

import java.io.Serializable

data class GiftCards(
    val delivery: Delivery,
    val giftCards: List<GiftCard>,
    val invoice: Invoice?,
    val message: String = "",
    val payment: Payment?,
    val signature: String = "",
    val systemDetails: SystemDetails = SystemDetails()
) : Serializable
