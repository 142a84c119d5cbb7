package pl.com.ralmetra.centauros.richContent.data.model.parts

/**
 * This represents unified text data structure
 * @param text - A simple textual content that this text response contains
 * @param items - A list representation of this text data
 */
data class TextData(
    val text: String?,
    val style: String?,
    val items: List<TextDataListItem>,

    /**
     * Defines layout's alignment of text
     */
    val alignment: String?
)
