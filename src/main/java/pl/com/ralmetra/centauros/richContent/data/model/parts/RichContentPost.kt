/*
 * Embedded post given as raw HTML with its provider string; alt text may be null and properties
 * default to null.
 */
package pl.com.ralmetra.centauros.richContent.data.model.parts

import pl.com.ralmetra.centauros.richContent.data.model.RichContentProperties

data class RichContentPost(
    val html: String,
    val postProvider: String,
    val altText: String?,
    val properties: RichContentProperties? = null,
)
