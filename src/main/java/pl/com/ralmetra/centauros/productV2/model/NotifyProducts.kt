/*
 * Identifies one product in one shop by string shop id and SKU.
 */
package pl.com.ralmetra.centauros.productV2.model

data class NotifyProducts(
    val shopId: String,
    val sku: String
)
