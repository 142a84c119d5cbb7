/*
 * Plain value holder pairing an id with a content id and a display order.
 */
package pl.com.ralmetra.centauros.search.model

data class SearchModule (
    val id: Int,
    val contentId: Int,
    val displayOrder: Int
)
