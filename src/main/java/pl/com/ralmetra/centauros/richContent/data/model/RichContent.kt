/*
 * Holds rich content as an ordered list of column rows and a string-keyed map of parts.
 */
package pl.com.ralmetra.centauros.richContent.data.model

import pl.com.ralmetra.centauros.richContent.data.model.properties.columns.RichContentColumnsWithProperties

data class RichContent(
    val rows: List<RichContentColumnsWithProperties>,
    val parts: Map<String, RichContentPart>
)
