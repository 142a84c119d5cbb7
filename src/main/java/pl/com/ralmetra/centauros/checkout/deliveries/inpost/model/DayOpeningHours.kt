/*
 * Pairs one day's opening and closing hour strings, and either may be null.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.inpost.model

import java.io.Serializable

data class DayOpeningHours(val openHour: String?, val closeHour: String?): Serializable
