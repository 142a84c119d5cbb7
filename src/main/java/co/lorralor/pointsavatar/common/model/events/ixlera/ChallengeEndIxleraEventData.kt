/*
 * Immutable holder for a finished challenge's score, point totals, shop id and game name.
 */
package co.lorralor.pointsavatar.common.model.events.ixlera

data class ChallengeEndIxleraEventData(
    val score: Long,
    val pointsBalance: Long,
    val totalPointsGained: Long,
    val shopId: Int,
    val gameDefaultName: String
)
