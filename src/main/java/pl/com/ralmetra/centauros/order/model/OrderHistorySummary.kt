/*
 * Mutable model of an order's cost summary, holding weights, container counts, product, delivery
 * and payment sums, promotions and the order total.
 */
package pl.com.ralmetra.centauros.order.model

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.checkoutV6.model.Promotion

/**
 * containerType and promotions are non-null without defaults, so callers must supply them along
 * with each nullable field.
 */
class OrderHistorySummary (
        var isRossne: Boolean = false,
        var ecouponForProductsJSON: String?,
        var ecouponForProducts: ProductsECoupon?,
        var productsWeight: Double = 0.0,
        var containersCount: Int = 0,
        var containerType: Int,
        var weight: Double = 0.0,
        var sumProductsWithoutDiscouns: Double = 0.0,
        var sumProductsWithDiscounts: Double = 0.0,
        var promotionsJSON: String?,
        var promotions: List<Promotion>,
        var sumDeliveryAndPaymentWithDiscounts: Double = 0.0,
        var sumDeliveryByPackagesOrByOneOption: Double = 0.0,
        var nameDeliveryByPackagesOrByOneOption: String?,
        var sumPayment: Double = 0.0,
        var namePayment: String?,
        var sumOrder: Double=0.0,
        var isOnlyForAdmin: Boolean = false
){
    /**
     * Concrete BaseServerResponse subclass typed to this summary.
     */
    class ServerResponse : BaseServerResponse<OrderHistorySummary>()
}
