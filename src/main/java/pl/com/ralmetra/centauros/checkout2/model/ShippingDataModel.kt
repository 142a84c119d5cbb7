/*
 * Holds shipping form fields and flags; adding an address is shown, and email and postal code are
 * editable by default.
 */
package pl.com.ralmetra.centauros.checkout2.model

import pl.com.ralmetra.centauros.shipping.model.FormField

class ShippingDataModel {
    var formFields: List<FormField>? = null
    var showAddAdress = true
    var addAdressChecked: Boolean = false
    var canChangeEmail: Boolean = true
    var canChangePostCode: Boolean = true
}
