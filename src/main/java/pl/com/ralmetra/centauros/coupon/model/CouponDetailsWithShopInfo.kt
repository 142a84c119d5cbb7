/*
 * Pairs coupon details with optional shop information, which may be null or replaced later.
 */
package pl.com.ralmetra.centauros.coupon.model

import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5

data class CouponDetailsWithShopInfo(
        val couponDetails: CouponDetails,
        var shopInformation: ShopInformationV5?
)
