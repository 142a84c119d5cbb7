/*
 * A product filter node identified by id and type. equals and hashCode ignore name and children,
 * so items with the same id and type are equal and hash alike. areContentsTheSame is looser still:
 * it matches any ProductFilterItem with the same id, even if the type differs.
 */
package pl.com.ralmetra.centauros.filterV6.model

import java.io.Serializable

data class ProductFilterItem(
    override val id: String,
    override val name: String,
    override val children: List<ProductFilterItem> = emptyList(),
    val type: String
) : Serializable, FilterItem {
    override fun areContentsTheSame(valueToCompare: FilterItem): Boolean {
        return valueToCompare is ProductFilterItem && id == valueToCompare.id
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ProductFilterItem

        if (id != other.id) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
