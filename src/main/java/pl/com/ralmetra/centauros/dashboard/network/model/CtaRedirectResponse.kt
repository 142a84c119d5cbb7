/*
 * Holds an optional text and an optional URL for a call-to-action redirect.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

data class CtaRedirectResponse(
    val text: String?,
    val url: String?
)
