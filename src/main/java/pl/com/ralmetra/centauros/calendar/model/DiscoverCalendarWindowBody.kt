/*
 * Request body naming a window to discover and whether to try claiming the main prize.
 */
package pl.com.ralmetra.centauros.calendar.model

data class DiscoverCalendarWindowBody(
        val windowId: String,
        val tryToClaimMainPrize: Boolean
)
