package pl.com.ralmetra.centauros.richContent.data.model.properties.cardAlpha

/**
 * A main part of the card with its cover items.
 * @param coverItems - A set of items that will form this particular card's grid
 * @param partKey - A key of this particular rich content part
 * @see RichContentCoverItem
 */
data class RichContentMainPart(
    val partKey: String,
    val coverItems: List<RichContentCoverItem>
)
