/*
 * The check-in payload; tryForceCheckIn is mutable and is true unless set otherwise.
 */
package co.lorralor.pointsavatar.service.games.model

data class CheckInRequestBody(
    val location: LatLngDouble,
    val shopNumber: Int,
    var tryForceCheckIn: Boolean = true
)
