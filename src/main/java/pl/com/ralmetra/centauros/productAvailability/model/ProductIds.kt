/*
 * Holds a mutable list of product ids in one named field.
 */
package pl.com.ralmetra.centauros.productAvailability.model

data class ProductIds(
    val productIds: MutableList<Int>
)
