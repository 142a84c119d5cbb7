/*
 * Models one order history entry with its prices, bank, status and font colour, plus a list type
 * used as the payload of a server response. Equality and hash code rest on orderID alone.
 */
package pl.com.ralmetra.centauros.order.model

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import java.util.ArrayList
import java.util.Date

class OrderHistory(
    var orderID : Int = 0,

    val orderType : Int = 0,

    val createdOn: Date?,

    val orderPrice: Double = 0.0,

    val sendingPrice: Double = 0.0,

    val bankName: String?,

    val status: String?,

    val urlToFotoBook: String?,

    val statusFontColor: String?,

) {

    class ListServerResponse : BaseServerResponse<List>()

    class List : ArrayList<OrderHistory>() {

        override val size : Int
            get() = super.size

        override fun removeAt(index: Int): OrderHistory = super.removeAt(index)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using "is" means an instance of a subclass never equals
        // a plain OrderHistory.
        if (other == null || javaClass != other.javaClass) return false

        val that = other as OrderHistory

        return orderID == that.orderID
    }

    override fun hashCode(): Int = orderID

}
