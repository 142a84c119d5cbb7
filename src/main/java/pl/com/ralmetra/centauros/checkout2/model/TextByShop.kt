/*
 * A placed text with an optional date range, raw and preformatted; the text defaults to empty.
 */
package pl.com.ralmetra.centauros.checkout2.model

import java.util.Date

data class TextByShop(
    val dateFrom: Date?,
    val dateFromFormatted: String?,
    val dateTo: Date?,
    val dateToFormatted: String?,
    val place: Place?,
    val shippingDestinationNumber: Int = 0,
    val text: String = ""
)
