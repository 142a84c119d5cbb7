/*
 * Common shape for brand list entries: an integer id, a name, and a content check.
 */
package pl.com.ralmetra.centauros.filterV6.model

interface BrandItem {
    val id: Int
    val name: String

    fun areContentsTheSame(valueToCompare: BrandItem): Boolean
}
