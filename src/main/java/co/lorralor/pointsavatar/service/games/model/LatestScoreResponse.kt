/*
 * Wraps the single latest score that the games/sync call returns.
 */
package co.lorralor.pointsavatar.service.games.model

import co.lorralor.pointsavatar.map.model.LatestScoreModel

data class LatestScoreResponse(
    val data: LatestScoreModel
)
