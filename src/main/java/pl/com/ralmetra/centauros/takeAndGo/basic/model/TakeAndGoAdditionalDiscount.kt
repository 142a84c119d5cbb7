/*
 * Holds one extra discount as a name and amount.
 */
package pl.com.ralmetra.centauros.takeAndGo.basic.model

import java.io.Serializable

data class TakeAndGoAdditionalDiscount(
	val name: String,
	val value: Double
) : Serializable
