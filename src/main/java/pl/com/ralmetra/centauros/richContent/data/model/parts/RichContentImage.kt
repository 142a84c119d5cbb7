/*
 * Image model where the mobile and desktop URLs and alt texts may each be null, but properties
 * must be given.
 */
package pl.com.ralmetra.centauros.richContent.data.model.parts

import pl.com.ralmetra.centauros.richContent.data.model.RichContentProperties

data class RichContentImage(
    val urlMobile: String?,
    val urlDesktop: String?,
    val altText: String?,
    val altTextMobile: String?,
    val properties: RichContentProperties,
)
