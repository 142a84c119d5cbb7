/*
 * Holds colour strings for styling; titleColor defaults to null when it is omitted.
 */
package pl.com.ralmetra.centauros.ingredients.model

data class IngredientStyles(
    val backgroundColor: String?,
    val borderColor: String?,
    val titleColor: String? = null
)
