/*
 * Score snapshot where score and points added may be null but balances are always present.
 */
package co.lorralor.pointsavatar.common.model.events

data class LatestScoreEventData(
    val score: Long?,
    val pointsAdded: Long?,
    val pointsBalance: Long,
    val totalPointsGained: Long,
    val shopId: Int,
    val gameDefaultName: String
)
