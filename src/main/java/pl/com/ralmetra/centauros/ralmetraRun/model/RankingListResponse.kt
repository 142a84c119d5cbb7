/*
 * Holds one page of entries returned by RalmetraRunDao.getRanking.
 */
package pl.com.ralmetra.centauros.ralmetraRun.model

data class RankingListResponse(
    val ranking: List<RankingResponse>
)
