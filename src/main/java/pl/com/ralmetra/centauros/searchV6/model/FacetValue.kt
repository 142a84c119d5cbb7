/*
 * One selectable filter value with a product count, used both as a serializable model and as a
 * FilterItem.
 */
package pl.com.ralmetra.centauros.searchV6.model

import java.io.Serializable
import pl.com.ralmetra.centauros.filterV6.model.FilterItem

data class FacetValue(
    val key: String,
    val productCount: Int = 0,
    override val id: String = "",
    override val name: String,
    override val children: List<FilterItem> = emptyList()
) : Serializable, FilterItem {
    override fun areContentsTheSame(valueToCompare: FilterItem): Boolean {
        return valueToCompare is FacetValue && this.name == valueToCompare.name
    }

    /**
     * Hash and equality use only key, so values sharing a key but differing in name or count are
     * equal, while areContentsTheSame compares names instead.
     */
    override fun hashCode() = key.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FacetValue) return false

        return key == other.key
    }
}
