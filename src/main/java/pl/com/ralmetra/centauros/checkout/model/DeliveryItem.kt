/*
 * Holds a delivery entry's package prices, counts, weight and messages, and is Serializable so
 * Java serialization can write it.
 */
package pl.com.ralmetra.centauros.checkout.model

import java.io.Serializable
import pl.com.ralmetra.centauros.delivery.model.Messages
import pl.com.ralmetra.centauros.delivery.model.PackageOrder

data class DeliveryItem(
    val id: Int,
    val packagesPrice: Double,
    val packagesCount: Int,
    val productsWeight: Float,
    val offlinePaymentCharge: Double?,
    val packages: List<PackageOrder>,
    val isDiscountUsed: Boolean,
    val packageBoxIds: List<Int>?,
    var messages: Messages) : Serializable
