/*
 * Signals a grant, or a revocation listing which permissions are missing.
 */
package co.lorralor.pointsavatar.map.model

sealed interface ArGamesPermissionEvent {
    object Granted : ArGamesPermissionEvent
    data class Revoked(val missingPermissions: Set<ARGamesPermission>) : ArGamesPermissionEvent
}
