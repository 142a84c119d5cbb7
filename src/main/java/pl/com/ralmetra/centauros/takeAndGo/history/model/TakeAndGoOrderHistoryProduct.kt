/*
 * Describes one product in an order's product list; every field except unit may be null.
 */
package pl.com.ralmetra.centauros.takeAndGo.history.model

data class TakeAndGoOrderHistoryProduct(
    val id: Int?,
    val name: String?,
    val caption: String?,
    val quantity: Int?,
    val price: Double?,
    val unit: String,
    val pictures: List<PicturesScannedProduct>?
)
