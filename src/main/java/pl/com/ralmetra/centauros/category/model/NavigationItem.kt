/*
 * A navigation link with a name, a sort order and two URL forms.
 */
package pl.com.ralmetra.centauros.category.model

data class NavigationItem(
    val name: String,
    val navigateUrl: String,
    val order: Int,
    val fullNavigateUrl: String
)
