/*
 * Defines a closed set of item models, each wrapping one slice of order-history data such as
 * payments, statuses, products or a store address, several tagged with an OrderHistoryType.
 * Equality and hashing ignore every field, so instances are told apart only by subclass.
 */
package pl.com.ralmetra.centauros.orderHistory.details.model

sealed class OrderHistoryModels {
    class PaymentSummaryModel(
        val payment: PaymentSummary
    ) : OrderHistoryModels()

    class DeliveryShopModel(
        val store: StoreAddress,
        val type: OrderHistoryType
    ) : OrderHistoryModels()

    class HeaderModel(
        val orderHistoryResponse: OrderHistoryResponse,
        val type: OrderHistoryType
    ) : OrderHistoryModels()

    class IncompleteOrderModel : OrderHistoryModels()

    class InformationModel(val title: Int, val information: String) : OrderHistoryModels()

    class PaymentsModel(
        val payments: List<Payment>,
        val type: OrderHistoryType
    ) : OrderHistoryModels()

    class ProductListModel(
        val productsSummary: ProductsSummary,
        val isExpanded: Boolean
    ) : OrderHistoryModels()

    class StatusesModel(
        val statuses: List<Status>,
        val trackingShipmentUrl: String?,
        val type: OrderHistoryType
    ) : OrderHistoryModels()

    class ClickAndCollectPickupCodeModel(val storeAddress: StoreAddress) : OrderHistoryModels()

    // Models are considered equal when they are of the same concrete type.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        /**
         * Comparing javaClass keeps different subclasses unequal. A null other fails here because
         * other?.javaClass is null.
         */
        if (javaClass != other?.javaClass) return false
        return true
    }

    /**
     * The hash depends only on the runtime class, matching equals, so two StatusesModel instances
     * with different status lists hash and compare alike.
     */
    override fun hashCode(): Int = javaClass.hashCode()
}
