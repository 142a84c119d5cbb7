/*
 * Holds one order's history header: status and payment text, refunds, tracking, delivery and
 * timing values, and flags for what the order allows. A nested response type ties the shared base
 * response to this header.
 */
package pl.com.ralmetra.centauros.order.model

import java.util.Date
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse

/**
 * The nullable parameters have no defaults, so every caller must pass them explicitly. statusColor
 * is the only required non-null value. Equality and copy cover every property.
 */
data class OrderHistoryHeader(
    var orderID: Int = 0,
    var orderToken: String?,
    var fotoOrderNumber: String?,
    var statusName: String?,
    var statusFontColor: String?,
    var paymentStatus: String?,
    var paymentDescription: String?,
    var refundsStatusListJSON: String?,
    var typeDeliveryId: Int = 0,
    var refunds: List<OrderHistoryRefund>?,
    var createdOn: Date?,
    var createdOnDate: String?,
    var createdOnTime: String?,
    var payToDateTime: Date?,
    var formattedPayToDateTime: String?,
    var tracking: List<OrderHistoryTracking>?,
    var pickupToken: Int = 0,
    var orderType: Int = 0,
    var uRLToOuterService: String?,
    var isCancelEnabled: Boolean = false,
    var isCancelEnabledNotForAdmin: Boolean = false,
    var isPayEnabled: Boolean = false,
    var isConfirmEnabled: Boolean = false,
    var isChangePaymentTypeEnabled: Boolean = false,
    var isAddingProductsEnabled: Boolean = false,
    var isUserAdmin: Boolean = false,
    var isOnlyForAdmin: Boolean = false,
    var userInfo: String?,
    var showFooter: Boolean = false,
    var showProductsAndSummary: Boolean = false,
    var hoursToCollectOrder: Int = 0,
    var statusColor: StatusColor,
    var orderTypeName: String?
)
{
    /**
     * Not an inner class, so it holds no header instance. Its only role is to fix
     * BaseServerResponse's type argument to this header as a named class.
     */
    class ServerResponse : BaseServerResponse<OrderHistoryHeader>()
}
