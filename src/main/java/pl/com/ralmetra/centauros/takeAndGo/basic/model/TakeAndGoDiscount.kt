/*
 * Holds one discount with an external id, name and amount.
 */
package pl.com.ralmetra.centauros.takeAndGo.basic.model

import java.io.Serializable

data class TakeAndGoDiscount(
	val externalId: Int,
	val name: String,
	val value: Double,
	val isOnlinePayment: Boolean = false
) : Serializable
