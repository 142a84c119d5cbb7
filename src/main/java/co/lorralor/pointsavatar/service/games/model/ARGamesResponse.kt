/*
 * Pairs the web games with the token that LatestScoreBody later sends when syncing scores.
 */
package co.lorralor.pointsavatar.service.games.model

import co.lorralor.pointsavatar.common.model.ARGame

data class ARGamesResponse(
    val webGameToken: String,
    val webGames: List<ARGame>
)
