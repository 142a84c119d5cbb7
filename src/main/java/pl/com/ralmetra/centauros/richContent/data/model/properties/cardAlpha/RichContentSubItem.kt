package pl.com.ralmetra.centauros.richContent.data.model.properties.cardAlpha

/**
 * A class representing single sub item
 * @param row - A particular order in which this item will show
 * @param partKey - A key of this particular rich content part
 */
data class RichContentSubItem(
    val row: Int,
    val partKey: String
)
