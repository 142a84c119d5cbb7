package pl.com.ralmetra.centauros.richContent.data.model.parts

/**
 * This represents unified text data's list item
 * @param content - A textual content that this single list item represents
 * @see TextData
 */
data class TextDataListItem(
    val content: String?
)
