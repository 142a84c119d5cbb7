/*
 * Mutable, serializable invoice details in which every field has a default, so TakeAndGoEInvoice()
 * builds a blank company-type invoice.
 */
package pl.com.ralmetra.centauros.takeAndGo.model

import java.io.Serializable

import pl.com.ralmetra.centauros.checkout.forms.model.GroupType

data class TakeAndGoEInvoice(
        var city: String = "",
        var local: String = "",
        var firstName: String = "",
        var lastName: String = "",
        var companyName: String = "",
        var nip: String = "",
        var number: String = "",
        var street: String = "",
        var typeId: Int = GroupType.INVOICE_COMPANY.id,
        var id: Int = 0,
        var postalCode: String = "",
        val isDefaultInvoice: Boolean = false,
) : Serializable
