/*
 * Holds one block of ingredient content: type says which kind of block it is, and every other
 * field is nullable and defaults to null.
 */
package pl.com.ralmetra.centauros.ingredients.model

data class IngredientContent(
    val type: IngredientContentType,
    val text: String? = null,

    val layoutType: Int? = null,
    val images: List<IngredientImageData>? = null,

    val articlesIds: List<Int>? = null,

    val data: IngredientRoutineData? = null,

    val title: String? = null,
    val fullName: String? = null,
    val image: IngredientsImageData? = null,

)
