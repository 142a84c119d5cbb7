/*
 * Serializable list entry holding a product's display data, prices, expected quantity and a
 * mutable scanned count that starts at zero.
 */
package pl.com.ralmetra.centauros.takeAndGo.model

import java.io.Serializable
import java.util.ArrayList

import pl.com.ralmetra.centauros.listplus.model.ListPlusProduct

/**
 * Java serialization fails at runtime unless Picture and Planogram are themselves serializable
 * when present.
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
    var planogram: ListPlusProduct.Planogram?,
    val categoryId: Int
): Serializable
