/*
 * Declares an empty class with no members.
 */
package pl.com.ralmetra.centauros.couponRenovation

class RenovationCouponHelper
