/*
 * Callback for coupon taps, receiving the coupon id and its type id.
 */
package pl.com.ralmetra.centauros.ralmetraGo.adapters

interface CouponListener {
    fun onCouponClick(couponId: Int, typeId: Int)
}
