/*
 * Two data-less signals: location permission granted or revoked.
 */
package co.lorralor.pointsavatar.map.model

sealed interface LocationPermissionEvent {
    object Granted : LocationPermissionEvent
    object Revoked : LocationPermissionEvent
}
