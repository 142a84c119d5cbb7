/*
 * Describes one drop-down entry by its row number and two part key strings.
 */
package pl.com.ralmetra.centauros.richContent.data.model.properties.columns

data class RichContentDropDownListItem(
    val time: String,
    val partKeyItem: String,
    val partKeyDetails: String,
    val row: Int
)
