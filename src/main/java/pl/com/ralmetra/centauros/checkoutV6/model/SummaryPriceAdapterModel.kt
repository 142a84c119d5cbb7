/*
 * One row of a price summary list: the view type picks the row kind, while discount, promotion and
 * the show flag default to null or false.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import pl.com.ralmetra.centauros.basket.model.Discount

class SummaryPriceAdapterModel(
        val summaryPriceAdapterViewType: SummaryPriceAdapterViewType,
        val discount: Double? = null,
        val promotion: Discount? = null,
        val showDiscount: Boolean = false
) {
    enum class SummaryPriceAdapterViewType {
        PROMOTION_CONTROL,
        PROMOTIONS,
        PRICE
    }
}
