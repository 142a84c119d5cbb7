/*
 * Pairs declared row and column counts with the list of positioned part items.
 */
package pl.com.ralmetra.centauros.richContent.data.model.properties.table

data class RichContentTable(
    val rowsCount: Int,
    val columnsCount: Int,
    val items: List<RichContentItem>
)
