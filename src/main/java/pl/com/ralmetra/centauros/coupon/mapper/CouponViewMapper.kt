/*
 * Builds a read-only display model for a coupon card from either a full CouponDetails or a
 * list-level Coupon. It copies the text, image and colour fields, and the caller supplies the
 * flags for showing details, showing time info and grayscale colours. The two companion factories
 * differ only in where activity and products come from. Details derive activity from isActivable
 * and convert each product, while a Coupon passes its own isActive and product list through
 * unchanged.
 */
package pl.com.ralmetra.centauros.coupon.mapper

import pl.com.ralmetra.centauros.coupon.model.Coupon
import pl.com.ralmetra.centauros.coupon.model.CouponDetails
import pl.com.ralmetra.centauros.productV2.model.Product

/**
 * Both factories call this constructor by position, so reordering parameters would silently swap
 * values of the same type, such as the strings.
 */
data class CouponViewMapper(
    val validityText: String?,
    val cmpName: String?,
    val headline: String?,
    val backgroundUrl: String?,
    val isMoreDetailsVisible: Boolean,
    val isActive: Boolean,
    val isTimeInfoVisible: Boolean,
    val grayscaleColors: Boolean = false,
    val textColor: String? = null,
    val products: List<Product>? = null,
) {
    companion object {

        fun couponDetailsToCouponViewMapper(
            couponDetails: CouponDetails,
            isMoreDetailsVisible: Boolean,
            isTimeInfoVisible: Boolean = true,
            grayscaleColors: Boolean = false
        ) =
            CouponViewMapper(
                couponDetails.validityText,
                couponDetails.cmpName,
                couponDetails.headline,
                couponDetails.backgroundImageUrl,
                isMoreDetailsVisible,
                !couponDetails.isActivable,
                isTimeInfoVisible,
                grayscaleColors,
                couponDetails.textColor,
                couponDetails.products?.map {
                    it.toProduct()
                }
            )

        fun couponToCouponViewMapper(
            coupon: Coupon,
            isMoreDetailsVisible: Boolean,
            isTimeInfoVisible: Boolean = true,
            grayscaleColors: Boolean = false
        ) = CouponViewMapper(
            coupon.validityText,
            coupon.cmpName,
            coupon.headline,
            coupon.backgroundImageUrl,
            isMoreDetailsVisible,
            coupon.isActive,
            isTimeInfoVisible,
            grayscaleColors,
            coupon.textColor,
            coupon.products
        )
    }
}
