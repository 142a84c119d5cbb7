/*
 * Drop-down header made of a required list of text blocks, with optional time and version.
 */
package pl.com.ralmetra.centauros.richContent.data.model.properties.columns

import pl.com.ralmetra.centauros.richContent.data.model.parts.TextBlock

data class RichContentDropDownListItemTitle(
    val time: String?,
    val blocks: List<TextBlock>,
    val version: String?
)
