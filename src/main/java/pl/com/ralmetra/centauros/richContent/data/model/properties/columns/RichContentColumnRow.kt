package pl.com.ralmetra.centauros.richContent.data.model.properties.columns

/**
 * data model representing single RichContentColumnRow
 *  @param columnsCount This is a number of columns
 *  @param items This is a list of particular items properties
 */
data class RichContentColumnRow(
    val columnsCount: Int,
    val items: List<RichContentColumnItem>
)
