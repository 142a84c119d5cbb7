package pl.com.ralmetra.centauros.richContent.data.model.properties.columns

/**
 * @param partKey This is the key of the rich content part
 * @param coverItems Row items keyed by name
 */
data class RichContentColumnMainPart(
    val partKey: String,
    val coverItems: Map<String, RichContentRowItem>
)
