/*
 * Turns each entry from the calendar endpoint into a VoucherDetails. For vouchers that are open,
 * it also loads coupon details, using the logged-in or the offer endpoint depending on login
 * state. A calendar failure gives an empty list, while a coupon failure only leaves that voucher's
 * coupon null.
 */
package pl.com.ralmetra.centauros.notifications.useCase

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.webApi.dao.CalendarDao
import pl.com.ralmetra.centauros.basic.webApi.dao.CouponsDao
import pl.com.ralmetra.centauros.coupon.model.CouponDetails
import pl.com.ralmetra.centauros.dashboard.domain.model.VoucherDetails
import pl.com.ralmetra.centauros.dashboard.network.model.VoucherResponse

import timber.log.Timber

class LimitedOfferVouchersCase @Inject constructor(
    val calendarDao: CalendarDao,
    val couponsDao: CouponsDao,
    val loginHelper: LoginHelper,
    val limitedOfferInNewsletterUseCase: LimitedOfferInNewsletterUseCase
) {
    /**
     * Entries keep calendar order, and a missing body or calendar returns an empty list. Coupon
     * loading and the newsletter use case run one after another for each entry, so n vouchers can
     * mean n coupon requests.
     */
    suspend operator fun invoke(): List<VoucherDetails> {
        return try {
            val calendar = calendarDao.loadAllVouchers().body()?.calendar ?: return emptyList()
            calendar.map {
                val state = VoucherDetails.VoucherState.getById(it.voucherState)

                VoucherDetails(
                    it.couponId,
                    it.voucherDate,
                    it.voucherId,
                    it.voucherStartDateTime,
                    state,
                    it.voucherType,
                    -1,
                    // Vouchers that are not opened yet have no coupon details to load
                    coupon = when (state) {
                        // Any state other than these two triggers a coupon request.
                        VoucherDetails.VoucherState.None,
                        VoucherDetails.VoucherState.NotReadyToOpen -> null
                        else -> couponDetails(it)
                    },
                    limitedOfferInNewsletterUseCase(),
                    it.layout.logo,
                    it.layout.coupon,
                    it.layout.regulation,
                    it.isFestival
                )
            }
        } catch (e: Exception) {
            // An exception from the calendar call or the newsletter use case drops every voucher,
            // not just the failing one.
            Timber.w(e)
            emptyList()
        }
    }

    private suspend fun couponDetails(voucher: VoucherResponse.Voucher): CouponDetails? {
        return try {
            val couponId = voucher.couponId
            val response =
                if (loginHelper.isLoged)
                    couponsDao.getCouponDetailsAsync(couponId)
                else
                    couponsDao.getCouponDetailsOfferAsync(couponId)

            response.body()?.value
        } catch (e: Exception) {
            null
        }
    }
}
