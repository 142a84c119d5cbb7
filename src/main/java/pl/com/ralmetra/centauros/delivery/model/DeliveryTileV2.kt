/*
 * Serializable delivery tile with package totals, its package list and messages; serializing it
 * also serializes every PackageOrder and DeliveryMessages entry, and listMessages is the only
 * field that can be reassigned.
 */
package pl.com.ralmetra.centauros.delivery.model

import java.io.Serializable
import pl.com.ralmetra.centauros.checkoutV6.model.DeliveryMessages

data class DeliveryTileV2(
    val id: Int,
    val packagesPrice: Double,
    val packagesCount: Int,
    val productsWeight: Float,
    val offlinePaymentCharge: Double?,
    val packages: List<PackageOrder>,
    val isDiscountUsed: Boolean,
    var listMessages: List<DeliveryMessages>
) : Serializable
