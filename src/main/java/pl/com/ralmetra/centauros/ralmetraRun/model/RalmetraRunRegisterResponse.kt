/*
 * Registration reply; the race number is nullable, so callers must handle its absence.
 */
package pl.com.ralmetra.centauros.ralmetraRun.model

data class RalmetraRunRegisterResponse(
    val raceNumber: Int?
)
