/*
 * Immutable id and value pair with data class equality.
 */
package pl.com.ralmetra.centauros.giftcard.model

data class GiftCardMessage(val id:String,val value:String)
