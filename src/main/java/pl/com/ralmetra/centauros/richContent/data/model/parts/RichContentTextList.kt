/*
 * Structured text as an ordered list of blocks, with nullable time and version strings.
 */
package pl.com.ralmetra.centauros.richContent.data.model.parts

data class RichContentTextList(
    val time: String?,
    val blocks: List<TextBlock>,
    val version: String?,
)
