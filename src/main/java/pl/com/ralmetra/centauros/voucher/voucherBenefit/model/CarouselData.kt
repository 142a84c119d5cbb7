/*
 * Holds an optional coupon and an optional voucher benefit, both null by default.
 */
package pl.com.ralmetra.centauros.voucher.voucherBenefit.model

import pl.com.ralmetra.centauros.coupon.model.Coupon

data class CarouselData(
    val coupon: Coupon? = null,
    val voucherBenefit: VoucherBenefit? = null
)
