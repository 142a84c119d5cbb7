/*
 * Holds an icon, title and description with optional styles; every field may be null.
 */
package pl.com.ralmetra.centauros.ingredients.model

data class IngredientRoutineData(
    val icon: String?,
    val title: String?,
    val description: String?,
    val styles: IngredientStyles?
)
