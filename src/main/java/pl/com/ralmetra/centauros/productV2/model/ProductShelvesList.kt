package pl.com.ralmetra.centauros.productV2.model

import java.io.Serializable

/**
 * Data class representing shelves information for a product.
 */
data class ProductShelvesList constructor(val products: List<Products>) : Serializable
