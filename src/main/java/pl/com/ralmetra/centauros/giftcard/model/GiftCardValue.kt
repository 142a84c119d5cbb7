/*
 * Serializable gift card amount with a mutable selected flag, compared by both fields.
 */
package pl.com.ralmetra.centauros.giftcard.model

import java.io.Serializable

data class GiftCardValue constructor(val value: Int, var selected: Boolean) : Serializable
