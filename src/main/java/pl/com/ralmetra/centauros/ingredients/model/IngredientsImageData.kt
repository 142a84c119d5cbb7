/*
 * Holds separate desktop and mobile image URLs plus alt text, all of them nullable.
 */
package pl.com.ralmetra.centauros.ingredients.model

data class IngredientsImageData(
    val desktopUrl: String?,
    val mobileUrl: String?,
    val alt: String?,
)
