package pl.com.ralmetra.centauros.shoppingOffline.model

import java.io.Serializable

/**
 * A product line of a receipt from a shop visit; id is the product's id in the online shop.
 */
data class ProductsOffline(
    val id: Int,
    val name: String?,
    val quantity: Double?,
    val price: Double?
) : Serializable
