/*
 * Result of getLeaderboard: ranked users, with nullable podium places and own ranking.
 */
package co.lorralor.pointsavatar.service.rank

import co.lorralor.pointsavatar.common.model.user.RankUserModel

data class LeaderboardData(
    val data: List<RankUserModel>,
    val podium: List<PodiumPlaceModel>?,
    val userRanking: RankUserModel?,
)
