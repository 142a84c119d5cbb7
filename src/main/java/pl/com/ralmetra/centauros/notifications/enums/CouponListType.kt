/*
 * Pairs each coupon list row kind with a fixed integer code.
 */
package pl.com.ralmetra.centauros.notifications.enums

enum class CouponListType(val value: Int){
    DEFAULT(1),
    ACTIVE_HEADER(2),
    NOT_ACTIVE_HEADER(3)
}
