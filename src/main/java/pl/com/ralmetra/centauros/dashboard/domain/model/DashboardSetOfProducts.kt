/*
 * A titled list of dashboard products; both may be null, and the add button defaults to hidden.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

data class DashboardSetOfProducts(
    val setOfProductsTitle: String?,
    val setOfProductsItems: List<DashboardProduct>?,
    val shouldShowAddButton: Boolean = false
)
