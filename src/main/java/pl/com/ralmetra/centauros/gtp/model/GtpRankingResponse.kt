/*
 * Combines a count, a message and a ranking list; currentPlayerPosition may be null.
 */
package pl.com.ralmetra.centauros.gtp.model

data class GtpRankingResponse(
    val playersCount: Int,
    val message: String,
    val ranking: List<GtpPlayerRankingInfo>,
    val currentPlayerPosition: GtpPlayerRankingInfo?
)
