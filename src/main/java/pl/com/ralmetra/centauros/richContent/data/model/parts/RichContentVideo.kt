/*
 * Video model with a required URL, a nullable cover image URL and alt text, and properties
 * defaulting to null.
 */
package pl.com.ralmetra.centauros.richContent.data.model.parts

import pl.com.ralmetra.centauros.richContent.data.model.RichContentProperties

data class RichContentVideo(
    val url: String,
    val videoCoverImageUrl: String?,
    val altText: String?,
    val properties: RichContentProperties? = null,
)
