/*
 * Immutable pair of an email string and a coupon ID string.
 */
package pl.com.ralmetra.centauros.coupon.model

class CouponShareBody(
    val email: String,
    val couponId: String
)
