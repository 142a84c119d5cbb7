/*
 * Game id and state are required; start date, position and description may be null.
 */
package pl.com.ralmetra.centauros.gtp.model

import java.util.Date

data class GtpDashboardResponse(
    val gameId: String,
    val gameState: String,
    val startDate: Date?,
    val position: Int?,
    val gameDescription: String?
)
