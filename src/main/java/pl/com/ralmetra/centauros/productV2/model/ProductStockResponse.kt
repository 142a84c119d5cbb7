package pl.com.ralmetra.centauros.productV2.model

/**
 * Data class representing product stock information.
 */
data class ProductStockResponse(
        val shopNumber: Int,
        val productId: Int,
        var availableQuantity: Int
)
