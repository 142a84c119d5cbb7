/*
 * Holds the details of a payment choice in mutable, nullable fields, each null by default so they
 * can be set one at a time.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.ekp.model

import java.io.Serializable

import pl.com.ralmetra.centauros.checkout.model.PaymentAddress
import pl.com.ralmetra.centauros.giftcard.model.GiftCardBank
import pl.com.ralmetra.centauros.payment.model.CardToken

/**
 * Java serialization of an instance fails with NotSerializableException if any non-null field's
 * runtime type is not itself Serializable.
 */
data class PaymentDetails(
    var paymentOnline: GiftCardBank? = null,
    var paymentAddress: PaymentAddress? = null,
    var blikCode: String? = null,
    var cardToken: CardToken? = null,
    var addNewBlikOneClick: Boolean? = null
) : Serializable
