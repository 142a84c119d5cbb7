/*
 * Closed set of check-in states, so when expressions over it can be exhaustive; Success, Failure
 * and NoPermissions carry data, the others are singletons.
 */
package co.lorralor.pointsavatar.map.model

import co.lorralor.pointsavatar.service.map.Shop

sealed class CheckInStatus {
    object ReadyToCheckIn : CheckInStatus()
    object LoadingCheckIn : CheckInStatus()
    object CheckOutInProgress : CheckInStatus()
    data class Success(val shop: Shop) : CheckInStatus()
    object CheckInAvailable : CheckInStatus()
    object TooFar : CheckInStatus()
    /**
     * placeCode is optional and defaults to null when not supplied.
     */
    data class Failure(
        val errorMessage:String?,
        val code: Int,
        val placeCode: Int? = null
    ) : CheckInStatus()
    data class NoPermissions(val missingPermissions : Set<ARGamesPermission>) : CheckInStatus()
}
