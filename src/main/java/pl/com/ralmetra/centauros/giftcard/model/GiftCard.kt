/*
 * Serializable card order: quantity defaults to one, plus value and image reference.
 */
package pl.com.ralmetra.centauros.giftcard.model

import java.io.Serializable

data class GiftCard(val quantity: Int = 1, val value: Double, val cardImage:String): Serializable
