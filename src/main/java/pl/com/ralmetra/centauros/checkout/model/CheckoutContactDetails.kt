/*
 * Contact details section, held as a list of form fields.
 */
package pl.com.ralmetra.centauros.checkout.model

import pl.com.ralmetra.centauros.checkout.forms.model.FormField

data class CheckoutContactDetails(
    val fields: List<FormField>
)
