/*
 * Desktop and mobile URLs plus alt text for one picture.
 */
package pl.com.ralmetra.centauros.freeDelivery.model

data class Image(
    val desktopImageUrl: String,
    val mobileImageUrl: String,
    val alt: String
)
