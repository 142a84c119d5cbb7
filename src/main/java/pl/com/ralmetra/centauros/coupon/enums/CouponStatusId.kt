/*
 * Coupon activation status, which Gson reads from the JSON strings "0" or "1".
 */
package pl.com.ralmetra.centauros.coupon.enums

import com.google.gson.annotations.SerializedName

enum class CouponStatusId(val id: Int) {
    @SerializedName("0")
    NotActive(0),

    @SerializedName("1")
    Active(1)
}
