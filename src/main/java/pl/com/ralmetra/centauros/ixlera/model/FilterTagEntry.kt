/*
 * Single filter value for analytics: an id with an optional display name.
 */
package pl.com.ralmetra.centauros.ixlera.model

data class FilterTagEntry (val id: String, val name: String? = null)
