/*
 * A selectable brand entry whose contents, like the header's, match on name alone.
 */
package pl.com.ralmetra.centauros.filterV6.model

data class BrandSelectionItem(
    override val id: Int,
    override val name: String,
) : BrandItem {
    override fun areContentsTheSame(valueToCompare: BrandItem) = name == valueToCompare.name
}
