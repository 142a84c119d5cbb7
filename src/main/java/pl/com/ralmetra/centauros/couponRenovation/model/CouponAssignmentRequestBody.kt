/*
 * Request payload; the view model fills shopNumber from its shopId argument.
 */
package pl.com.ralmetra.centauros.couponRenovation.model

data class CouponAssignmentRequestBody(
    val couponId: Int, val shopNumber: Int, val userId: Int
)
