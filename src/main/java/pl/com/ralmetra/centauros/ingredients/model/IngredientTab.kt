/*
 * Describes one tab by its type, name, icon and HTML, plus a nullable content list.
 */
package pl.com.ralmetra.centauros.ingredients.model

data class IngredientTab(
    val type: String?,
    val tabName: String?,
    val html: String?,
    val tabIcon: String?,
    val contents: List<IngredientContent>?
)
