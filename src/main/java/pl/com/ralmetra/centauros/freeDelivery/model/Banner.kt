/*
 * Wraps a single Image, so two banners are equal when their images are equal.
 */
package pl.com.ralmetra.centauros.freeDelivery.model

data class Banner(
    val image: Image
)
