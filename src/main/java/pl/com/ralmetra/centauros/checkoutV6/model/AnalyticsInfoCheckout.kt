/*
 * Holds the analytics values collected during checkout, grouped into store and locker selection,
 * payment, and delivery. Every property is a mutable var with a default, so an empty instance can
 * be created and filled in as each checkout step completes. The class implements
 * java.io.Serializable.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import java.io.Serializable
import pl.com.ralmetra.centauros.basic.analytics.ChangeEffect
import pl.com.ralmetra.centauros.basic.analytics.LockerSelectionMethod
import pl.com.ralmetra.centauros.basic.analytics.ShipmentType
import pl.com.ralmetra.centauros.basic.analytics.StoreSelectionMethod
import pl.com.ralmetra.centauros.basic.analytics.UseType

/**
 * Unset IDs and costs default to 0, the selection methods to NONE, useType to SAVED_CARD, and
 * optional values to null. No code here ties storeChange to previousStoreId or selectedStoreId, so
 * each must be set on its own. The generated equals and copy cover every property, including both
 * product lists.
 */
data class AnalyticsInfoCheckout (
    //region storesSection
    var userId: Int = 0,
    var changeEffect: ChangeEffect? = null,
    var storeSelectionMethod: StoreSelectionMethod = StoreSelectionMethod.NONE,
    var lockerSelectionMethod: LockerSelectionMethod = LockerSelectionMethod.NONE,
    var lockerId: String? = null,
    var previousStoreId: Int? = null,
    var selectedStoreId: Int = 0,
    var storeChange: Boolean = false,
    var positionOnList: Int? = null,
    var productsAvailable: List<ProductAvailability>? = null,
    var productsNotAvailable: List<ProductAvailability>? = null,
    //endregion

    //region payment
    var isInvoice: Boolean = false,
    var paymentType: String = "",
    var paymentTypeId: Int = 0,
    var paymentGroupId: Int = 0,
    var paymentCost: Double = 0.0,
    var paymentDetails: String? = null,
    var paymentDetailsId: Int? = null,
    var useType: UseType = UseType.SAVED_CARD,
    //endregion

    //region delivery
    var shipmentType: ShipmentType? = null,
    var deliveryTypeName: String = "",
    var deliveryTypeId: Int = 0,
    var deliveryCost: Double = 0.0,
    var shippingCcDate: String? = null,
    var indexCcDate: Int? = null,
    //endregion

): Serializable
