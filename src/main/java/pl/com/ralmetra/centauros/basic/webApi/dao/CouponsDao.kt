/*
 * Declares coupon endpoints under nCrm/coupons: list all coupons, fetch details or offer details
 * for one coupon id, and activate a coupon. Each suspends and returns the BaseServerResponse
 * wrapper inside a Retrofit Response.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.coupon.model.Coupon
import pl.com.ralmetra.centauros.coupon.model.CouponDetails

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CouponsDao {

    @GET("nCrm/coupons")
    suspend fun loadCoupons(): Response<BaseServerResponse<List<Coupon>>>

    @GET("nCrm/coupons/{couponId}")
    suspend fun getCouponDetailsAsync(@Path("couponId") couponId: Int): Response<BaseServerResponse<CouponDetails>>

    @GET("nCrm/coupons/{couponId}/offer")
    suspend fun getCouponDetailsOfferAsync(@Path("couponId") couponId: Int): Response<BaseServerResponse<CouponDetails>>

    /**
     * Activation is a POST with the id only in the path and no body; the wrapped payload is typed
     * Any, so callers rely on the status and the wrapper fields.
     */
    @POST("nCrm/coupons/{couponId}/activate")
    suspend fun activateCouponAsync(@Path("couponId") couponId: Int): Response<BaseServerResponse<Any>>
}
