/*
 * Serializable order status with colors; name and background may be null.
 */
package pl.com.ralmetra.centauros.orderHistory.details.model

import java.io.Serializable

data class OrderStatus(
    val statusName: String?,
    val fontColor: String,
    val backgroundColor: String?
): Serializable
