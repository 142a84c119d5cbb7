/*
 * Holds a day, its nullable opening bounds, and a mutable time that starts as null.
 */
package pl.com.ralmetra.centauros.checkout.model

import java.io.Serializable

data class DayHours(
    val day: String,
    val openFrom: String?,
    val openTo: String?,
    var time: String? = null
) :Serializable
