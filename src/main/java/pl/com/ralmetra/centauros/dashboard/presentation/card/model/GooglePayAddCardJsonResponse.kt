/*
 * Holds a single string field named cardOutput.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.card.model

data class GooglePayAddCardJsonResponse(val cardOutput: String)
