/*
 * Product reference that carries only an integer id; properties default to null when omitted.
 */
package pl.com.ralmetra.centauros.richContent.data.model.parts

import pl.com.ralmetra.centauros.richContent.data.model.RichContentProperties

data class RichContentProduct(
    val id: Int,
    val properties: RichContentProperties? = null,
)
