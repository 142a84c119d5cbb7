/*
 * Holds an editable address; mapping it to AddressBodyToSend drops the id and turns a null local
 * into an empty string.
 */
package pl.com.ralmetra.centauros.settings.model

import java.io.Serializable

data class Address(
    var street: String,
    var postalCode: String,
    var number: String,
    var city: String,
    var local: String?,
    val id: Int,
    var isDefault: Boolean
) : Serializable {
    fun mapToAddressBodyToSend() = AddressBodyToSend(
        street = street,
        postalCode = postalCode,
        number = number,
        city = city,
        local = local.orEmpty(),
        isDefault = isDefault
    )

    companion object {
        // All text fields are empty, id is 0 and isDefault is false; local is empty rather than
        // null.
        fun emptyAddress() = Address("", "", "", "", "", 0, false)
    }
}
