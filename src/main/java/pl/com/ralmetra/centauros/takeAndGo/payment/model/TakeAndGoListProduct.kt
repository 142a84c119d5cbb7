/*
 * Describes one product in a take-and-go list, serializable so that whole instances, pictures
 * included, can be passed in bundles or intents. scannedQuantity, isFromListPlus and planogram are
 * mutable and may change after creation; scannedQuantity starts at zero.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.model

import java.io.Serializable
import java.util.ArrayList
import pl.com.ralmetra.centauros.basket.model.DisplayPrice
import pl.com.ralmetra.centauros.ralmetraGo.model.RalmetraGoProduct

/**
 * Java serialization fails at runtime unless every property value is serializable, including any
 * Planogram and the DisplayPrice.
 */
data class TakeAndGoListProduct(
        val brand: String?,
        val caption: String?,
        val id: Int,
        val name: String?,
        val navigateUrl: String?,
        val pictures: ArrayList<Picture>?,
        val price: Double,
        val oldPrice: Double,
        val pricePerUnit: String?,
        val quantity: Int,
        val unit: String?,
        var scannedQuantity: Int = 0,
        var isFromListPlus: Boolean,
        var planogram: RalmetraGoProduct.Planogram?,
        val categoryId: Int,
        val displayPrice: DisplayPrice
): Serializable
