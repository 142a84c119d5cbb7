/*
 * Whether a nick is already occupied; true means unavailable.
 */
package co.lorralor.pointsavatar.root.model

data class NickAvailabilityStatus(val isOccupied: Boolean)
