/*
 * Text part holding both a plain string and its structured block form, with nullable desktop and
 * mobile alt texts.
 */
package pl.com.ralmetra.centauros.richContent.data.model.parts

import pl.com.ralmetra.centauros.richContent.data.model.RichContentProperties

data class RichContentText(
    val contentText: String,
    val richText: RichContentTextList,
    val altText: String?,
    val altTextMobile: String?,
    val properties: RichContentProperties? = null,
)
