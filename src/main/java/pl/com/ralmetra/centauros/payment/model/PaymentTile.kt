/*
 * Serializable payment-method tile whose mutable fields default to zero, empty or true, so a tile
 * can be built with no arguments.
 */
package pl.com.ralmetra.centauros.payment.model

import java.io.Serializable
import java.util.ArrayList
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.checkoutV6.model.DeliveryByPayment

data class PaymentTile(
    var typeId: Int = 0,
    var name: String = "",
    var nameForDetails: String = "",
    val imgPath: String? = null,
    val fullImgPath: String? = null,
    val isStaticPrice: Boolean? = null,
    val infoPayMethod: String? = null,
    var price: Double = 0.00,
    val commentRegulations: String? = null,
    val deliveries: ArrayList<DeliveryByPayment>? = null,
    var banksCount: Int = 0,
    var groupId: Int = 0,
    var orderBy: Int = 0,
    var canSelect: Boolean = true
) : Serializable {

    /**
     * Named subclasses fix the generic type, giving concrete list and response types; inside
     * PaymentTile, List means this class rather than kotlin.collections.List.
     */
    class List : ArrayList<PaymentTile>()
    class ListServerResponse : BaseServerResponse<List>()
    class ServerResponse : BaseServerResponse<PaymentTile>()
}
