/*
 * One brand entry: id, display name, image and navigation URL.
 */
package pl.com.ralmetra.centauros.category.model

data class BrandSliderItem(
    val id: Int,
    val name: String,
    val image: String,
    val navigateUrl: String
)
