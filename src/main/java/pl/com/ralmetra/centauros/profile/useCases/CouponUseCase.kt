/*
 * Wraps the coupon web calls so that no failure reaches the caller: each method turns an exception
 * into null or false. Loaded data is unwrapped from a BaseServerResponse envelope by safe casts,
 * so a body or value of another type also gives null. checkIfUserHaveCoupon reuses invoke, so each
 * check loads the whole coupon list.
 */
package pl.com.ralmetra.centauros.profile.useCases

import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.basic.webApi.dao.CouponsDao
import pl.com.ralmetra.centauros.coupon.model.Coupon
import pl.com.ralmetra.centauros.coupon.model.CouponDetails

class CouponUseCase @Inject constructor(
        val couponsDao: CouponsDao
) {

    suspend operator fun invoke(): List<Coupon>? {
        return try {
            val response = couponsDao.loadCoupons().body() as? BaseServerResponse
            (response?.value as? List<Coupon>)?.toList()
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getCouponDetails(couponId: Int): CouponDetails? {
        return try {
            val res = couponsDao.getCouponDetailsAsync(couponId).body() as? BaseServerResponse
            res?.value as? CouponDetails
        } catch (e: Exception) {
            null
        }
    }

    suspend fun activateCoupon(couponId: Int): Boolean {
        return try {
            // Only the response's success flag is returned, and any body is ignored.
            couponsDao.activateCouponAsync(couponId).isSuccessful
        } catch (e: Exception) {
            false
        }
    }

    suspend fun checkIfUserHaveCoupon(couponId: Int): Boolean {
        return try {
            // A failed load counts as an empty list, so the check then reports that the user has
            // no coupon.
            val res: List<Coupon> = invoke() ?: emptyList()

            res.any { it.id == couponId }
        } catch (e: Exception) {
            false
        }
    }
}
