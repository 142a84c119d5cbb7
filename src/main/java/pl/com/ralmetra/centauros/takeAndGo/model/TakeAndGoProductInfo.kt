/*
 * Immutable, serializable product details, including brand, pictures, price, quantity and
 * category.
 */
package pl.com.ralmetra.centauros.takeAndGo.model

import java.io.Serializable

/**
 * pricePerUnit is a String, kept separate from the numeric price.
 */
data class TakeAndGoProductInfo(
    val brand: String,
    val caption: String,
    val id: Int,
    val pictures: List<PicturesScannedProduct>,
    val price: Double,
    val pricePerUnit: String,
    val quantity: Int,
    val unit: String,
    val categoryId: Int
) : Serializable
