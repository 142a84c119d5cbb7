/*
 * Pairs a column number with its rows; RichContentColumnRow lists these in items.
 */
package pl.com.ralmetra.centauros.richContent.data.model.properties.columns

data class RichContentColumnItem(
    val column: Int,
    val rows: List<RowColumn>
)
