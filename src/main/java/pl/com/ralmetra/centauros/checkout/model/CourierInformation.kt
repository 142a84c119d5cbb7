/*
 * Holds one courier delivery address with its id and a default flag.
 */
package pl.com.ralmetra.centauros.checkout.model

data class CourierInformation (
    val id : Int,
    val city: String,
    val street: String,
    val number: String,
    val local: String,
    val postalCode: String,
    val isDefault : Boolean
)
