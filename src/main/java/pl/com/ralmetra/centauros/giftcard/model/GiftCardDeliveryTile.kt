/*
 * `Serializable` data holder pairing a delivery tile name with its `image` Int.
 */
package pl.com.ralmetra.centauros.giftcard.model

import java.io.Serializable

data class GiftCardDeliveryTile(
    val name: String,
    val image: Int
): Serializable {

}
