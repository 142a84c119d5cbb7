/*
 * A serializable order result: the order id and a nullable token that defaults to empty.
 */
package pl.com.ralmetra.centauros.giftcard.model

import java.io.Serializable

data class GiftCardResponse(
    val orderId: Int,
    val orderToken: String? = ""
): Serializable
