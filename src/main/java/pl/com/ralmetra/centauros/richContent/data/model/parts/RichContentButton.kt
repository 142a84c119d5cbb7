/*
 * Data holder for a button: a redirect URL, its plain text and structured rich text, and
 * properties that default to null.
 */
package pl.com.ralmetra.centauros.richContent.data.model.parts

import pl.com.ralmetra.centauros.richContent.data.model.RichContentProperties

data class RichContentButton(
    val redirectUrl: String,
    val text: String,
    val richText: RichContentTextList,
    val properties: RichContentProperties? = null,
)
