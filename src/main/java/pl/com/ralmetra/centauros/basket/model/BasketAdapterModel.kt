/*
 * Holds one basket list row: a type tag from five kinds, plus optional values that default to null
 * or false when a row does not need them.
 */
package pl.com.ralmetra.centauros.basket.model

class BasketAdapterModel(
        val basketAdapterModelType: BasketAdapterModelType,
        val cartItemDetails: BasketItemDetails? = null,
        val sumWithoutDiscounts: Double? = null,
        val discount: Double? = null,
        val promotion: Discount? = null,
        val priceChange: Boolean = false,
        val stockChange: Boolean = false,
        val showDiscount: Boolean = false
) {

    enum class BasketAdapterModelType {
        PRODUCT, INFO, PRICE, PROMOTION_CONTROL, PROMOTIONS
    }

}
