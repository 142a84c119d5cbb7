/*
 * Names the kinds of block an IngredientContent's type can hold.
 */
package pl.com.ralmetra.centauros.ingredients.model

enum class IngredientContentType {
    text,
    quote,
    gallery,
    advice,
    relatedArticles,
    routineSchedule,
    connection,
    author
}
