/*
 * The availability states the UI acts on; only AVAILABLE has isAvailable set to true.
 */
package pl.com.ralmetra.centauros.product

@Suppress("unused")
enum class RealProductAvailability(val isAvailable: Boolean) {
    AVAILABLE(true),
    NOT_AVAILABLE_ONLINE(false),
    UPCOMING(false),
    WITHDRAWN(false),
    TEMPORARY_NOT_AVAILABLE_ONLINE(false),
}
