/*
 * Holds four integer paddings, each defaulting to zero; as a data class it compares by value.
 */
package pl.com.ralmetra.centauros.richContent.domain.model.text

data class TextPaddingValues(
    val start: Int = 0,
    val top: Int = 0,
    val end: Int = 0,
    val bottom: Int = 0
)
