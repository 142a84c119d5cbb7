/*
 * Groups an ingredient's texts, banner image and tabs; every property is nullable, so readers must
 * check for null.
 */
package pl.com.ralmetra.centauros.ingredients.model

data class IngredientResponse(
    val ingredientName: String?,
    val metaTitle: String?,
    val metaDescription: String?,
    val description: String?,
    val shortDescription: String?,
    val productListingHeading: String?,
    val bannerImage: IngredientsImageData?,
    val tabs: List<IngredientTab>?
)
