/*
 * List mode, or map mode with an optional selected point and a map-only flag.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.basic

sealed class ShowModeState<V> {
    class ModeList<V>: ShowModeState<V>()

    data class ModeMap<V> (
        val selectedPoint: V? = null,
        val showOnlyOnMap: Boolean) : ShowModeState<V>()
}
