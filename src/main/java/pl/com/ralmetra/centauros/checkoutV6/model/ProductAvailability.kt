/*
 * Describes one product's availability: its identity, display data and pictures, with the
 * customer's basket quantity beside the stock quantity. Every field is nullable.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import java.io.Serializable

data class ProductAvailability(
    val id: Int?,
    val brand: String?,
    val caption: String?,
    val navigateUrl: String?,
    val name: String?,
    val pictures: List<ProductPicture>?,
    val customerBasketQuantity: Int?,
    val stockQuantity: Int?
): Serializable
