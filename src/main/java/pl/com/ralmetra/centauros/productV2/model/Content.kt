/*
 * Wraps a list of shop-and-SKU pairs as one payload object.
 */
package pl.com.ralmetra.centauros.productV2.model

data class Content(
    val products: List<NotifyProducts>
)
