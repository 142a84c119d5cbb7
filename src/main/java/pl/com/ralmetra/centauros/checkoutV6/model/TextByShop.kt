/*
 * Immutable record pairing a shop text with an optional date range, the formatted forms of those
 * dates, an optional place and a shipping destination number that defaults to 0.
 */
package pl.com.ralmetra.centauros.checkoutV6.model

import java.util.Date

data class TextByShop(val dateFrom: Date?, val dateFromFormatted: String?, val dateTo: Date?, val dateToFormatted: String?, val place: Place?, val shippingDestinationNumber: Int = 0, val text: String = "")
