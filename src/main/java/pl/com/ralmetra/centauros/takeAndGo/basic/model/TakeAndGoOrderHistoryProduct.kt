/*
 * One product line of a past order; every field except unit may be null.
 */
package pl.com.ralmetra.centauros.takeAndGo.basic.model

data class TakeAndGoOrderHistoryProduct (
    val id: Int?,
    val name: String?,
    val caption: String?,
    val quantity: Int?,
    val price: Double?,
    val totalPrice: Double?,
    val unit: String,
    val pictures: List<PicturesScannedProduct>?
)
