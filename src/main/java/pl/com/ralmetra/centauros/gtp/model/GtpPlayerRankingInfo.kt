/*
 * Stores the stats as strings; only playerPosition is a var, so it can change after creation.
 */
package pl.com.ralmetra.centauros.gtp.model

data class GtpPlayerRankingInfo(
    val playerAverageTime: String,
    val playerName: String,
    val playerPoints: String,
    var playerPosition: Int
)
