/*
 * Records a check-in's date string, shop number and optional coordinates.
 */
package co.lorralor.pointsavatar.common.model.user

data class LastCheckIn(
    val date: String,
    val location: LatitudeLongitude?,
    val shopNumber: Int
)
