/*
 * Holds one cart line as a serializable data class and converts it into the slider product model
 * and the checkout order line. Both conversions read prices from the nested price object, and the
 * order line takes the mutable quantity as it is at call time.
 */
package pl.com.ralmetra.centauros.basket.model

import java.io.Serializable

import pl.com.ralmetra.centauros.checkoutV6.model.OrderCartItem
import pl.com.ralmetra.centauros.productV2.enums.Availability
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.productV2.model.ProductBadge

data class CartItem(
        val name: String?,
        val caption: String?,
        val unit: String?,
        val brand: String?,
        val pricePerUnit: String?,
        val danNumber: String?,
        val aGroupNrOld: String?,
        val vat: String?,
        val isInDiscount: Boolean,
        val pictures: List<Picture>,
        val navigateUrl: String?,
        val id: Int,
        val rossnetId: Int = 0,
        var quantity: Int,
        val stockQuantity: Int,
        val savings: Int?,
        val availability: Availability?,
        val category: String?,
        val price: Price,
        val discount: DiscountV2?,
        val dimension: Dimension?,
        val badges: List<ProductBadge>?,
        val isFood: Boolean = false
) : Serializable {
    /**
     * Each null part becomes empty and the parts are joined with single spaces, so brand null,
     * name "Soap", caption "50 ml" gives " Soap 50 ml".
     */
    fun fullName(): String {
        return "${brand ?: ""} ${name ?: ""} ${caption ?: ""}"
    }

    /**
     * Fields with no cart data get null, zero or an empty list, and a missing old price becomes
     * 0.0.
     */
    fun mapToSliderProduct(): SliderProduct {
        return SliderProduct(
                id, rossnetId, null, navigateUrl, name, price.oldPrice
                ?: .0, price.displayPrice.totalPrice, pricePerUnit.toString(), brand, caption, unit, 0.0,
                null, null, null, null, null, null, 0.0, null, null, category, price.lastLowestPrice?.price,
                null, emptyList(), null, null)
    }

    /**
     * A null vat gives null, but non-integer vat text makes toInt throw NumberFormatException;
     * absent dimensions give null sizes and weight.
     */
    fun toOrderCartItem(): OrderCartItem = OrderCartItem(
            rossnetId,
            danNumber,
            id.toString(),
            quantity,
            dimension?.width,
            dimension?.height,
            dimension?.depth,
            vat?.toInt(),
            name,
            price.price,
            price.displayPrice.totalPrice,
            dimension?.weight,
            price.oldPrice,
            price.courierPrice?.totalPrice
    )
}
