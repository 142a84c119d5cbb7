/*
 * Microphone and camera permissions; revoked events and check-in statuses carry sets of these.
 */
package co.lorralor.pointsavatar.map.model

enum class ARGamesPermission {
    MICROPHONE,
    CAMERA
}
