/*
 * A serializable brand model that also serves as a BrandItem, with hand-written equality over id,
 * name and navigationUrl only.
 */
package pl.com.ralmetra.centauros.categoryV6.model

import java.io.Serializable

import pl.com.ralmetra.centauros.filterV6.model.BrandItem

data class Brand(
    override val id: Int,
    override var name: String,
    val navigationUrl: String? = null,
    val bannerImage: BannerImage? = null,
    val header: String? = null,
    val shortDescription: String? = null,
    val description: String? = null
) : BrandItem, Serializable {
    val brandName: String
        get() = name.orEmpty()

    /**
     * Compares id and name only, so brands that differ just in navigationUrl match here yet are
     * not equal.
     */
    override fun areContentsTheSame(valueToCompare: BrandItem): Boolean {
        return id == valueToCompare.id && name == valueToCompare.name
    }

    /**
     * Replaces data-class equality: the exact class must match, and the header, description fields
     * and bannerImage are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Brand

        if (id != other.id) return false
        if (name != other.name) return false
        if (navigationUrl != other.navigationUrl) return false

        return true
    }

    /**
     * Combines the same three fields as equals, so equal brands share a hash code.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (navigationUrl?.hashCode() ?: 0)
        return result
    }
}
