/*
 * One ranking row; the race number is text here, unlike the registration reply's Int.
 */
package pl.com.ralmetra.centauros.ralmetraRun.model

data class RankingResponse(
    val name: String,
    val age: Int,
    val distance: Double,
    val time: String,
    val raceNumber: String,
)
