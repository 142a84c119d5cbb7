/*
 * A serializable payment option with its banks and regulations text, plus a nullable price that
 * defaults to 0.0.
 */
package pl.com.ralmetra.centauros.giftcard.model

import java.io.Serializable

data class GiftCardPayment(
    var id: Int,
    val imgPath: String,
    val name: String,
    val operatorId: Int,
    val payObjects: List<GiftCardBank>,
    val regulations: String,
    val price: Double? = 0.0
) :  Serializable{
}
