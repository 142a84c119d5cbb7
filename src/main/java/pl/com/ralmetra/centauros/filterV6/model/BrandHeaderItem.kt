/*
 * A brand list header whose contents match any BrandItem with the same name, whatever its type.
 */
package pl.com.ralmetra.centauros.filterV6.model

data class BrandHeaderItem(override val id: Int,
                         override val name: String): BrandItem {
    override fun areContentsTheSame(valueToCompare: BrandItem): Boolean {
        return name==valueToCompare.name
    }
}
