/*
 * Serializable shipping choice: filled fields, invoice type, selected shipping id, and a save flag
 * that defaults to true.
 */
package pl.com.ralmetra.centauros.checkout.forms.model

import java.io.Serializable

data class OrderShipping(
    var form: List<FieldToFill>? = null,
    var invoiceTypeId: Int? = null,
    var selectedShippingId: Int? = null,
    var saveShipping: Boolean = true
) : Serializable
