/*
 * Wraps a list of discounts in one serializable object.
 */
package pl.com.ralmetra.centauros.takeAndGo.model

import java.io.Serializable

data class TakeAndGoDiscountData(val promotions: List<TakeAndGoDiscount>) : Serializable
