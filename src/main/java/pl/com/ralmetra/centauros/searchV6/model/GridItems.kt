/*
 * Groups search result items with a page count, a total count and an optional spell-check hint.
 */
package pl.com.ralmetra.centauros.searchV6.model

data class GridItems(
    val items: List<Item>,
    val pages: Int,
    val totalCount: Int,
    val spellCheckHint: String? = null,
)
