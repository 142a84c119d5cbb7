/*
 * Holds the response from the resolve endpoint, which Gson deserializes into url and path.
 */
package pl.com.ralmetra.centauros.deepLinking.dynamicLinks.model

data class DynamicLinkResponse(
    val url: String,
    val path: String
)
