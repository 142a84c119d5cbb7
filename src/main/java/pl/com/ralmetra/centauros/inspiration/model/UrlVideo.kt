package pl.com.ralmetra.centauros.inspiration.model

/**
 * A video part of an inspiration content: the address its player opens.
 */
data class UrlVideo(
        val url: String
)
