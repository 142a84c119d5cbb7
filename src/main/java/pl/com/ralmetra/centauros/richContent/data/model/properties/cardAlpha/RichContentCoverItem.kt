package pl.com.ralmetra.centauros.richContent.data.model.properties.cardAlpha

/**
 * A class representing single cover item for [RichContentMainPart]
 * @param row - A row in which this particular item sits
 * @param column - A column in which this particular item sits
 * @see RichContentMainPart
 */
data class RichContentCoverItem(
    val partKey: String,
    val row: Int,
    val column: Int
)
