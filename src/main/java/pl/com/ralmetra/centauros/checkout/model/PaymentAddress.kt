/*
 * A serializable wrapper holding filled form fields for a payment address.
 */
package pl.com.ralmetra.centauros.checkout.model

import java.io.Serializable

import pl.com.ralmetra.centauros.checkout.forms.model.FieldToFill

data class PaymentAddress(
    var form: List<FieldToFill>
) : Serializable
