/*
 * Describes one row of the basket list. The row's kind comes from basketAdapterModelType, and
 * every other field defaults to null or false, so callers set only the data that row needs.
 */
package pl.com.ralmetra.centauros.basketOld.model

import pl.com.ralmetra.centauros.basket.model.BasketItemDetails
import pl.com.ralmetra.centauros.basket.model.Discount
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardBannerInfoModel

class BasketAdapterModel(
    val basketAdapterModelType: BasketAdapterModelType,
    val cartItemDetails: BasketItemDetails? = null,
    val sumWithoutDiscounts: Double? = null,
    val discount: Double? = null,
    val promotion: Discount? = null,
    val priceChange: Boolean = false,
    val stockChange: Boolean = false,
    val showDiscount: Boolean = false,
    val recommendedProducts: RecommendedContainerOld? = null,
    val deliveryCost: Double? = null,
    val dashboardBannerInfoModel: DashboardBannerInfoModel? = null,
) {
    /**
     * Kinds of basket list rows.
     */
    enum class BasketAdapterModelType {
        PRODUCT,
        INFO,
        PRICE,
        PROMOTION_CONTROL,
        PROMOTIONS,
        RECOMMENDER_PRODUCTS,
        EMPTY,
        BANNER_INFO
    }
}
