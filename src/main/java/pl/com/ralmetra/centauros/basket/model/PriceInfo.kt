/*
 * Every field has a default, so PriceInfo() gives nulls and showDiscount false; not Serializable.
 */
package pl.com.ralmetra.centauros.basket.model

data class PriceInfo(
    val promotion: List<DiscountPromotion>? = null,
    val showDiscount: Boolean = false,
    val totalPrice: Double? = null,
    val discount: Double? = null
)
