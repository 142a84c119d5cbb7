/*
 * Separates redirecting deep links from action ones; only REDIRECTION can get a dashboard intent
 * prepended.
 */
package pl.com.ralmetra.centauros.deepLinking

enum class DeepLinkMode {
    REDIRECTION,
    ACTION,
}
