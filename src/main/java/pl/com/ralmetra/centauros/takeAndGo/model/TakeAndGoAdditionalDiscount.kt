/*
 * Serializable named discount with a Double value and no external id.
 */
package pl.com.ralmetra.centauros.takeAndGo.model

import java.io.Serializable

data class TakeAndGoAdditionalDiscount(
        val name: String,
        val value: Double,
) : Serializable
