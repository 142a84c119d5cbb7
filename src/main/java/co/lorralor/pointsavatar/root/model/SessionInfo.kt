/*
 * Wraps the session number as a single integer value.
 */
package co.lorralor.pointsavatar.root.model

data class SessionInfo(val sessionNumber: Int)
