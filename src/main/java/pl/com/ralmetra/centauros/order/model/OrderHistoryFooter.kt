/*
 * Mutable model of an order's footer, grouping shipping, delivery, pickup point, hour window,
 * payment and bank details with edit and admin flags that default to false.
 */
package pl.com.ralmetra.centauros.order.model

import java.util.Date

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.delivery.model.ShopInformation
import pl.com.ralmetra.centauros.payment.model.Bank
import pl.com.ralmetra.centauros.shipping.model.OrderShipping

/**
 * Nullable object and text fields other than paymentAddress have no defaults, so every constructor
 * call must pass them, even as null.
 */
class OrderHistoryFooter (
        var shipping: OrderShipping?,
        var isShippingGroup: Boolean =false,
        var delivery: DeliveryOnFooter?,
        var targetPoint: ShopInformation?,
        var hourWindowDate: String?,
        var hourWindowTimeFrom: String?,
        var hourWindowTimeTo: String?,
        var hourWindowPayToDateTime: Date?,
        var hourWindowFPayToDateTime: String?,
        var payment: PaymentOnFooter?,
        var bank: Bank?,
        var isEditEnabled: Boolean = false,
        var isEditableBank: Boolean = false,
        var isEditEnabledNotForAdmin: Boolean = false,
        var isEditableHourWindow: Boolean = false,
        var isOnlyForAdmin: Boolean = false,
        var paymentAddress: PaymentAddress?=null

) {
    /**
     * Nested subclass fixes BaseServerResponse's type parameter to this footer, giving a concrete
     * class to name.
     */
    class ServerResponse : BaseServerResponse<OrderHistoryFooter>()
}
