/*
 * Enumerates coupon types; Gson deserializes the JSON strings "0" and "2" to these constants.
 */
package pl.com.ralmetra.centauros.coupon.enums

import com.google.gson.annotations.SerializedName

enum class CouponTypeId(val couponTypeId: Int) {
    @SerializedName("0")
    CouponTypeNormal(0),
    @SerializedName("2")
    CouponTypeReviewer(2)
}
