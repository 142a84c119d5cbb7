/*
 * Holds point totals for first, second and third place, each defaulting to null.
 */
package co.lorralor.pointsavatar.rank.model

data class PodiumPlacesInfo(
    val firstPlacePoints: Int? = null,
    val secondPlacePoints: Int? = null,
    val thirdPlacePoints: Int? = null
)
