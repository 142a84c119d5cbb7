/*
 * Closed set of payment options for an order: a when over it can be exhaustive without an else
 * branch, and each variant except Unknown carries PaymentTile data.
 */
package pl.com.ralmetra.centauros.order.model

import pl.com.ralmetra.centauros.payment.model.Bank
import pl.com.ralmetra.centauros.payment.model.PaymentTile

sealed class PaymentMethodType {
    /**
     * Can be built from a tile alone, in which case tokens and name stay null and crypted stays
     * false.
     */
    data class Card(
        val paymentTile: PaymentTile,
        val cardTokens: String? = null,
        val cardName: String? = null,
        val crypted: Boolean = false
    ) : PaymentMethodType()

    data class Gpay(val paymentTile: PaymentTile) : PaymentMethodType()
    data class Blik(val paymentTile: PaymentTile) : PaymentMethodType()
    data class BlikOneClick(val paymentTile: PaymentTile) : PaymentMethodType()
    data class Personal(val paymentTile: PaymentTile) : PaymentMethodType()
    data class Banks(
        val banks: List<Bank>,
        val paymentTiles: List<PaymentTile>
    ) : PaymentMethodType()

    object Unknown : PaymentMethodType()
}
