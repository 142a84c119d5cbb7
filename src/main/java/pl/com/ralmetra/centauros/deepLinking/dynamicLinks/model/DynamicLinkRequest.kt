package pl.com.ralmetra.centauros.deepLinking.dynamicLinks.model

/**
 * The short link to resolve, as the dynamic links service takes it.
 */
data class DynamicLinkRequest(
    val url: String
)
