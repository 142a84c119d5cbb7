/*
 * Describes one product line of a past order, including its pictures.
 */
package pl.com.ralmetra.centauros.takeAndGo.model

/**
 * Only unit is non-nullable here.
 */
data class TakeAndGoOrderHistoryProduct(
    val id: Int?,
    val name: String?,
    val caption: String?,
    val quantity: Int?,
    val price: Double?,
    val unit: String,
    val pictures: List<PicturesScannedProduct>?
)
