package pl.com.ralmetra.centauros.coupon.voucher.model

import pl.com.ralmetra.centauros.coupon.model.CouponDetails

/**
 * Local data container.
 */
data class VoucherUseCaseData(
        val couponDetails: CouponDetails?,
        val voucherRegulation: VoucherRegulationResponse?,
        val isNewsletterAccepted: Boolean?
)
