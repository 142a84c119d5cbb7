/*
 * Summary of one history entry with non-null discount dates, an id, picture strings and a total
 * quantity.
 */
package pl.com.ralmetra.centauros.listPlusHistory.model

import java.util.Date

data class UserListPlusHistory(
    val discountEnd: Date,
    val discountStart: Date,
    val id: String,
    val pictures: MutableList<String>,
    val totalProductQuantity: Int
)
