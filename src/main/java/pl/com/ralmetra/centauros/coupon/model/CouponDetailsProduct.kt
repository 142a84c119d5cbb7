/*
 * Holds a coupon's product as a serializable data class and converts it into the general product
 * model with toProduct, which fills nullable fields with defaults.
 */
package pl.com.ralmetra.centauros.coupon.model

import java.io.Serializable

import pl.com.ralmetra.centauros.basic.enums.CmpType
import pl.com.ralmetra.centauros.productV2.enums.LastLowestPriceType
import pl.com.ralmetra.centauros.productV2.model.Picture
import pl.com.ralmetra.centauros.productV2.model.Product

/**
 * name, lastLowestPrice and cmpType have no defaults, so callers must pass them, though null is
 * allowed.
 */
data class CouponDetailsProduct(
        var id: Int = 0,
        var price: Double = 0.0,
        var picture: String = "",
        var brand: String = "",
        var caption: String = "",
        var unit: String? = "",
        var name: String?,
        var oldPrice: Double = 0.0,
        var lastLowestPrice: Double?,
        var lastLowestPriceType: LastLowestPriceType? = LastLowestPriceType.BASIC,
        var loyaltyPrice: Double = 0.0,
        var cmpType: CmpType?
) : Serializable {

    /**
     * A null unit or name becomes an empty string and a null lastLowestPriceType becomes BASIC.
     * The single picture string is passed as all four string arguments of one Picture, and the
     * last two Picture arguments are null.
     */
    fun toProduct(): Product {
        return Product(
                id = id,
                price = price,
                picture = picture,
                brand = brand,
                caption = caption,
                unit = unit ?: "",
                pictures = arrayListOf(Picture(id, picture, picture, picture, picture, null, null)),
                name = name ?: "",
                oldPrice = oldPrice,
                lastLowestPrice = lastLowestPrice,
                lastLowestPriceType = lastLowestPriceType?:LastLowestPriceType.BASIC,
                loyaltyPrice = loyaltyPrice,
                cmpType = cmpType
        )
    }
}
