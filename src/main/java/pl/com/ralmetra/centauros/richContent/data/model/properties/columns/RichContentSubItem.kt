/*
 * Points to a part by key at a row, with the column optional.
 */
package pl.com.ralmetra.centauros.richContent.data.model.properties.columns

data class RichContentSubItem(
    val row: Int,
    val partKey: String,
    val column: Int?
)
