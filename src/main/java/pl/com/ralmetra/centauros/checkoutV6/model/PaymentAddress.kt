/*
 * Wraps a payment address as a serializable list of form fields to fill.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import java.io.Serializable

import pl.com.ralmetra.centauros.shipping.model.FieldToFill

data class PaymentAddress(
  var form: List<FieldToFill>,
) : Serializable
