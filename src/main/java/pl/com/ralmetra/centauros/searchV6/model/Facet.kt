/*
 * Serializable filter group made of a key, a display name and its selectable values.
 */
package pl.com.ralmetra.centauros.searchV6.model

import java.io.Serializable

data class Facet(
    val key: String,
    val name: String,
    val values: List<FacetValue>
) : Serializable
