/*
 * Places one part, found by its key, in a row and column cell, with optional properties of its
 * own.
 */
package pl.com.ralmetra.centauros.richContent.data.model.properties.columns

import pl.com.ralmetra.centauros.richContent.data.model.RichContentProperties

data class RichContentRowItem(
    val row: Int,
    val column: Int,
    val partKey: String,
    val properties: RichContentProperties?
)
