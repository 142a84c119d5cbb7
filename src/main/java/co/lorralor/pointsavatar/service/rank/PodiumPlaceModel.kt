/*
 * Pairs a point total with its place; LeaderboardData.podium holds a list of these.
 */
package co.lorralor.pointsavatar.service.rank

data class PodiumPlaceModel(
    val rankPoints: Int,
    val rankingPlace: Int,
)
