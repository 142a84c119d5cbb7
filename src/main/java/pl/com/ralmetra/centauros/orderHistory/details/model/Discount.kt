/*
 * Serializable named discount with a non-null name and a Double value.
 */
package pl.com.ralmetra.centauros.orderHistory.details.model

import java.io.Serializable

data class Discount (
    val name: String,
    val value: Double
): Serializable
