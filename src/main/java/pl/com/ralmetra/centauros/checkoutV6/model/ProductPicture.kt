package pl.com.ralmetra.centauros.checkoutV6.model

import java.io.Serializable

/**
 * Describes one product picture in mini, small, medium and large variants, plus type, alt text and
 * side. Every field is nullable.
 */
data class ProductPicture(
    val id: Int?,
    val mini: String?,
    val medium: String?,
    val small: String?,
    val large: String?,
    val type: Int?,
    val alt: String?,
    val side: String?
): Serializable
