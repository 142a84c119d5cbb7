/*
 * Three marker states: start, needs refresh, or keep existing data.
 */
package co.lorralor.pointsavatar.map.model

enum class CombinedMarkerStatus {
    START,
    NEEDS_REFRESH,
    KEEP_DATA
}
