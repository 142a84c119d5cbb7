package pl.com.ralmetra.centauros.productV2.model

/**
 * The body of a stock query: the products to look up, each with the shop whose stock is asked.
 */
data class StockRequest(
        val productsShops: List<ProductsShops>
)
