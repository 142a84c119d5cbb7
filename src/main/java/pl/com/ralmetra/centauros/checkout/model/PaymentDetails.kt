/*
 * Holds a checkout's payment choices: bank, payment address, BLIK code, card token and a BLIK
 * flag, all nullable, mutable and defaulting to null.
 */
package pl.com.ralmetra.centauros.checkout.model

import pl.com.ralmetra.centauros.payment.model.Bank
import pl.com.ralmetra.centauros.payment.model.CardToken
import java.io.Serializable

data class PaymentDetails(
        var paymentOnline: Bank? = null,
        var paymentAddress: PaymentAddress? = null,
        var blikCode: String? = null,
        var cardToken: CardToken? = null,
        var addNewBlikOneClick: Boolean? = null
): Serializable
