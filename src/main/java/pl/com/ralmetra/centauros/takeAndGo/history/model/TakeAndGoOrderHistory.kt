/*
 * Holds one order history summary: id, price, date and status description, all nullable.
 */
package pl.com.ralmetra.centauros.takeAndGo.history.model

data class TakeAndGoOrderHistory(

        val orderId: Int?,
        val price: Double?,
        val date: String?,
        val statusDescription: String?

        )
