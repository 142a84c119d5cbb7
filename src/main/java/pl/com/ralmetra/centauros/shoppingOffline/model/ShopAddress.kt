/*
 * Immutable address value, compared field by field as a data class.
 */
package pl.com.ralmetra.centauros.shoppingOffline.model

data class ShopAddress(
    val city: String,
    val street: String,
    val postCode: String,
    val cityEncodeUrl: String,
    val location: String
)
