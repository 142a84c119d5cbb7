/*
 * Display mode: either a map with an optional selected point, or a list.
 */
package pl.com.ralmetra.centauros.dhlPoints.model

sealed class ShowModeState {
    data class ModeMap(val selectedPoint: DhlPoint? = null) : ShowModeState()
    object ModeList : ShowModeState()
}
