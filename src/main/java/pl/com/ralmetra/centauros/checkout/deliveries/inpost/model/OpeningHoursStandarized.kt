/*
 * Holds a location's opening hours as an optional openingHours string plus one required
 * DayOpeningHours per weekday, and is Serializable.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.inpost.model

import java.io.Serializable

data class OpeningHoursStandarized(

	val openingHours: String?,
	val monday: DayOpeningHours,
	val tuesday: DayOpeningHours,
	val wednesday: DayOpeningHours,
	val thursday: DayOpeningHours,
	val friday: DayOpeningHours,
	val saturday: DayOpeningHours,
	val sunday: DayOpeningHours

) : Serializable
