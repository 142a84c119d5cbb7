/*
 * Names the game and the web token for the games/sync score request.
 */
package co.lorralor.pointsavatar.service.games.model

data class LatestScoreBody(
    val webGameToken: String,
    val gameId: String
)
