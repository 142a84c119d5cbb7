/*
 * Display mode for InPost points; unlike the other pickers, ModeMap must be given its point
 * explicitly, even if null.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.inpost.model

sealed class InpostModeState {
    object ModeList : InpostModeState()
    data class ModeMap(
        val selectedPoint: InpostPoint?
    ) : InpostModeState()
}
