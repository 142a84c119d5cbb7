/*
 * Immutable holder for a score, points balance and total points gained.
 */
package co.lorralor.pointsavatar.map.model

data class LatestScoreModel(val score: Long,
                            val pointsBalance: Long,
                            val totalPointsGained: Long
)
