/*
 * Display mode for the DHL point picker: a list, or a map whose selected point defaults to null.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model

sealed class ShowModeState {
    object ModeList : ShowModeState()
    data class ModeMap(
        val selectedPoint: DhlPoint? = null
    ) : ShowModeState()
}
