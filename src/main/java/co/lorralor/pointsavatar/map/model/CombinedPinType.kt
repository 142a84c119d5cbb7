/*
 * Wraps a pin payload of any type as either shop or checked-in users.
 */
package co.lorralor.pointsavatar.map.model

sealed class CombinedPinType<T>{
    data class SHOP<T>(val data: T) : CombinedPinType<T>()
    data class CHECKED_IN_USERS<T>(val data: T) : CombinedPinType<T>()
}
