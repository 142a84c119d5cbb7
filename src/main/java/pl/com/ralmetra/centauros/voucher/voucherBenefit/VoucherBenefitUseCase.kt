/*
 * Fetches voucher benefits from the coupons API and merges them with coupons into carousel items.
 * invoke returns the response body, or null when the call throws. getCarouselData wraps each
 * coupon and each benefit in CarouselData, puts coupons first, and returns an empty list on any
 * failure.
 */
package pl.com.ralmetra.centauros.voucher.voucherBenefit

import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.webApi.dao.CouponsDaoV5
import pl.com.ralmetra.centauros.profile.useCases.CouponUseCase
import pl.com.ralmetra.centauros.voucher.voucherBenefit.model.CarouselData
import pl.com.ralmetra.centauros.voucher.voucherBenefit.model.VoucherBenefitResponse
import timber.log.Timber

class VoucherBenefitUseCase @Inject constructor(
    private val couponsDaoV5: CouponsDaoV5,
    private val couponUseCase: CouponUseCase
    ){

    suspend operator fun invoke(): VoucherBenefitResponse? {
        return try {
            // Only thrown exceptions are caught; a null body passes through as a null result.
            couponsDaoV5.getBenefits().body()
        }catch (e: Exception){
            Timber.w(e)
            null
        }
    }

    suspend fun getCarouselData(): List<CarouselData>{
        return try {
            // A null response or null benefit list counts as no benefits rather than an error.
            val benefits = (invoke()?.benefits ?: listOf()).map { CarouselData(voucherBenefit = it) }
            val coupons = (couponUseCase() ?: listOf()).map { CarouselData(coupon = it) }
            // For example, 2 coupons and 3 benefits give 5 items, with the coupons at positions 0
            // and 1.
            coupons + benefits
        }catch (e: Exception){
            Timber.w(e)
            listOf()
        }

    }   

}
