/*
 * Selectable named image URL; plain class, so equality is by identity.
 */
package pl.com.ralmetra.centauros.giftcard.model

import java.io.Serializable

class GiftCardImageCard(val name: String, val url: String, var selected: Boolean = false) : Serializable
