/*
 * Mutable data class pairing a shop number with a card number.
 */
package pl.com.ralmetra.centauros.ralmetraGo.model

data class RalmetraGoLocationRequestBody (
    var shopNumber: Int,
    var cardNumber: String
)
