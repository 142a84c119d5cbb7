/*
 * What a point list shows: three states carry a list of points, and EmptyView carries none.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.basic

sealed class PointListState<V> {
    data class Points<V>(val points: List<V>) : PointListState<V>()
    data class Query<V>(val points: List<V>) : PointListState<V>()
    data class Recently<V>(val points: List<V>) : PointListState<V>()
    class EmptyView<V> : PointListState<V>()
}
