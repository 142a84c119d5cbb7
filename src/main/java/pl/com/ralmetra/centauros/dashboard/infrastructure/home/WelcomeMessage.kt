/*
 * Holds welcome text with an optional HTML description and two optional background color strings.
 */
package pl.com.ralmetra.centauros.dashboard.infrastructure.home

data class WelcomeMessage(
        val message: String,
        val descriptionHtml: String?,
        val backgroundColor1: String?,
        val backgroundColor2: String?)
