/*
 * Row kinds whose ordinals DeliveryListAdapter uses as RecyclerView view types.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.basic

enum class AdapterType {
    TITLE,
    POINT,
    POINT_INPOST,
    POINT_ORLEN,
    POINT_DHL
}
