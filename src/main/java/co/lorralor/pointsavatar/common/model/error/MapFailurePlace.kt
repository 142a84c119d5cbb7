/*
 * Uses codes 101 to 105 for failures loading shops or checked-in users, missing location
 * permission, and check-in or check-out errors.
 */
package co.lorralor.pointsavatar.common.model.error

enum class MapFailurePlace(val raw: Int) {
    SHOPS(raw = 101),
    CHECKED_IN_USERS(raw = 102),
    NO_LOCATION_PERMISSIONS(raw = 103),
    CHECK_IN_ERROR(raw = 104),
    CHECK_OUT_ERROR(raw = 105)
}
