package pl.com.ralmetra.centauros.productV2.model

/**
 * Data class representing the body of a products request containing product IDs.
 */
data class ProductsItemBody(val productIds: List<Int>)
