/*
 * Describes an image with a required URL and redirect URL and optional alt text, and is not
 * Serializable.
 */
package pl.com.ralmetra.centauros.inspiration.model

data class SingleImage(
        val url: String,
        val altText: String?,
        val redirectUrl: String
)
