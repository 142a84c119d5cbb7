/*
 * Wraps a single discount amount as a Double, with no other behavior.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.model

class TakeAndGoDiscountOrder(
        val value: Double
)
