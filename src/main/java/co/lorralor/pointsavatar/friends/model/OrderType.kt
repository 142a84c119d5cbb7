/*
 * Maps each sort order to its raw string form, "asc" or "desc".
 */
package co.lorralor.pointsavatar.friends.model

enum class OrderType(val raw: String) {
    ASCENDING(raw = "asc"),
    DESCENDING(raw = "desc")
}
