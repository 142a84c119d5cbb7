/*
 * Serializable postal address of a DHL point, with post-code formatting.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model

import java.io.Serializable

data class AddressDetails(
        val city: String,
        val postCode: String,
        val street: String,
        val buildingNumber: String?,
        val flatNumber: String?,
) : Serializable{
    /**
     * Adds a dash to a bare five-character code, e.g. "00950" becomes "00-950"; other lengths or
     * codes with a dash come back unchanged.
     */
    fun getZipCode(): String {
        return if (postCode.length == 5 && !postCode.contains("-")) {
            val firstPart = postCode.substring(0, 2)
            val secondPart = postCode.substring(2, 5)
            "$firstPart-$secondPart"
        } else postCode
    }
}
