/*
 * Serializable delivery data: a type and id, nullable parcel, store and shipping addresses, and a
 * display name and image.
 */
package pl.com.ralmetra.centauros.orderHistory.details.model

import java.io.Serializable

data class DeliveryAddress (
    val deliveryType: Int,
    val deliveryId: Int,
    val parcelAddress: ParcelAddress?,
    val storeAddress: StoreAddress?,
    val shippingAddress: ShippingAddress?,
    val deliveryName: String?,
    val deliveryImage: String?
): Serializable
