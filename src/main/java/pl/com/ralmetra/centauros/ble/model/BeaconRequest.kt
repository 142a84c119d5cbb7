/*
 * Carries a single major id as the payload of a beacon request.
 */
package pl.com.ralmetra.centauros.ble.model

data class BeaconRequest(
    val majorId: Int
)
