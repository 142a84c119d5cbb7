/*
 * Mutable e-coupon state; every field except isUsed is nullable but must still be passed
 * explicitly.
 */
package pl.com.ralmetra.centauros.order.model

class ProductsECoupon(
        var isUsed : Boolean = false,
        var number : String?,
        var promotionsIds: List<String>?,
        var promotionsIdsAll: String?)
