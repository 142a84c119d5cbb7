/*
 * Serializable discount pairing an external Int id with a name and Double value.
 */
package pl.com.ralmetra.centauros.takeAndGo.model

import java.io.Serializable

data class TakeAndGoDiscount(
        val externalId: Int,
        val name: String,
        val value: Double,
) : Serializable
