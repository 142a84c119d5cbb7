/*
 * Dashboard element with a title, gradient colors, media and products, whose analytics creative
 * name follows its layout's view type.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

data class GraphicalDashboardElement(
    override val id: String,
    val title: String,
    val subtitle: String?,
    val additionalDescription: String?,
    val gradientFirstColor: String?,
    val gradientSecondColor: String?,
    val promotion: String?,
    val mediaList: List<DashboardMedia>?,
    val productList: List<DashboardProduct>?,
    val layoutSchema: DashboardElementLayout
) : DashboardElement() {
    /**
     * Set once when the element is built. Hero and Single both give "image", Single is matched by
     * equality rather than by type, and any unlisted view type gives an empty name.
     */
    override val creativeName: String = when (layoutSchema.viewType) {
        is DashboardViewType.Grid -> "product-grid"
        is DashboardViewType.Hero -> "image"
        is DashboardViewType.ProductList -> "product-list"
        DashboardViewType.Single -> "image"
        is DashboardViewType.Triple -> "triple-product"
        else -> ""
    }
    override val analyticsTitle = title
}
