/*
 * Pairs an HTML string with a mutable flag for whether it is expanded.
 */
package pl.com.ralmetra.centauros.productV2.model

data class ProductRecyclerViewAddition(
    var isExpanded: Boolean = false,
    val html: String = ""
)
