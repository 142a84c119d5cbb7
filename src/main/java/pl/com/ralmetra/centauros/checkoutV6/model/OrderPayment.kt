/*
 * Serializable payment choice holding type, bank, card and group ids plus price text, each with a
 * default.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import java.io.Serializable

data class OrderPayment(
        var typeId: Int = 0,
        var bankId: Int = 0,
        var priceStr: String? = null,
        var paymentBankId: String? = null,
        var cardId: Int? = null,
        var groupId: Int? = null,
) : Serializable
