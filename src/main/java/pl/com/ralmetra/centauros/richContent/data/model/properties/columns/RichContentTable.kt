/*
 * Describes a table as row and column counts plus its positioned cell items.
 */
package pl.com.ralmetra.centauros.richContent.data.model.properties.columns

data class RichContentTable(
    val rowsCount: Int,
    val columnsCount: Int,
    val items: List<RichContentRowItem>
)
