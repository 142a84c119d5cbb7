/*
 * Immutable category record: a numeric id with its navigation URL and path name.
 */
package pl.com.ralmetra.centauros.suggestion.model

data class Category(val id: Int, val navigateUrl: String, val pathName: String)
