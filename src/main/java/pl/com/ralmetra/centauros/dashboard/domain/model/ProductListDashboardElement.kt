/*
 * Holds a dashboard card with products, an optional gradient, an action and a view type, and gives
 * its parent a fixed creative name.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

data class ProductListDashboardElement(
        override val id: String,
        val title: String,
        val subtitle: String?,
        val action: DashboardHomeAction,
        val gradientFirstColor: String?,
        val gradientSecondColor: String?,
        val viewType: DashboardViewType,
        val productList: List<DashboardProduct>?,
        val mediaList: List<DashboardMedia> = emptyList(),
        val isForegroundLight: Boolean
) : DashboardElement() {
    override val creativeName = "card-with-products"
    /**
     * Taken from title at construction, so copy() with a new title also updates it.
     */
    override val analyticsTitle = title
}
