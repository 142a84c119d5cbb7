/*
 * Shipping form state: its fields, plus flags that by default show the add-address option and
 * allow postcode and email edits.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import pl.com.ralmetra.centauros.shipping.model.FormField

class ShippingDataModel {
    var formFields: List<FormField>? = null
    var showAddAdress = true
    var canChangePostCode = true
    var canChangeEmail = true
    var addAdressChecked = false
}
