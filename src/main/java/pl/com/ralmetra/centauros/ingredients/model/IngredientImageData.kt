/*
 * Holds one image's desktop URL, mobile URL and alt text, each of which may be null.
 */
package pl.com.ralmetra.centauros.ingredients.model

data class IngredientImageData(
    val desktopUrl: String?,
    val mobileUrl: String?,
    val alt: String?,
)
