/*
 * Assignment result that the view model publishes through couponLivedata unchanged.
 */
package pl.com.ralmetra.centauros.couponRenovation.model

data class CouponAssignmentResponseBody(
    val couponId: Int,
    val message: String,
    val validTo: String
)
