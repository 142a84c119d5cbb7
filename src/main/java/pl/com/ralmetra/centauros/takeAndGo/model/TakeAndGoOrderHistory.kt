/*
 * One past order, where the id, price and date may each be null.
 */
package pl.com.ralmetra.centauros.takeAndGo.model

data class TakeAndGoOrderHistory(
    val orderId: Int?,
    val price: Double?,
    val date: String?
)
