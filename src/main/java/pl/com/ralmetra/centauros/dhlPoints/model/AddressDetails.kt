/*
 * Serializable postal address value; getZipCode adds a hyphen to the post code for display in
 * DhlPoint's address text.
 */
package pl.com.ralmetra.centauros.dhlPoints.model

import java.io.Serializable

data class AddressDetails(
    val city: String,
    val postCode: String,
    val street: String,
    val buildingNumber: String,
    val flatNumber: String?
) : Serializable {
    // Formats a bare five-digit post code as "XX-XXX"
    fun getZipCode(): String {
        // Example: "01234" becomes "01-234"; "01-234", "0123" or any other code not five
        // characters long is returned unchanged.
        if (postCode.length == 5 && !postCode.contains("-")) {
            val leftStr = this.postCode.substring(0, 2)
            val rightStr = this.postCode.substring(2, 5)
            return "$leftStr-$rightStr"
        }
        return postCode
    }
}
