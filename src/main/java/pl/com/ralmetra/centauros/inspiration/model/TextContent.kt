/*
 * Holds a content text with an optional type and language.
 */
package pl.com.ralmetra.centauros.inspiration.model

data class TextContent(
        val contentText: String,
        val textType: String?,
        val lang: String?
)
