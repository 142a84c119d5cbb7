/*
 * Places one part key at a row and column position; equality covers all three fields.
 */
package pl.com.ralmetra.centauros.richContent.data.model.properties.table

data class RichContentItem(
    val row: Int,
    val column: Int,
    val partKey: String
)
