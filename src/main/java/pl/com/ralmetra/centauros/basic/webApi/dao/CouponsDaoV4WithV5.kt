/*
 * A single Retrofit call that posts a CouponShareBody to the coupon transfer endpoint. It returns
 * the BaseServerResponse wrapper with an untyped payload.
 */
package pl.com.ralmetra.centauros.basic.webApi.dao

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse
import pl.com.ralmetra.centauros.coupon.model.CouponShareBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface CouponsDaoV4WithV5 {

    @POST("nCrm/coupons/transfer")
    fun shareCoupon(@Body couponShareBody: CouponShareBody): Call<BaseServerResponse<Any>>
}
