/*
 * Serializable order status entry with its display colour. Description and statusDate may be null,
 * and isExpanded defaults to false when not passed.
 */
package pl.com.ralmetra.centauros.orderHistory.details.model

import java.io.Serializable

data class Status(
    val iconUrl: String,
    val isCurrent: Boolean,
    val statusColor: StatusColor,
    val statusName: String,
    val description: String?,
    val statusDate: String?,
    val isExpanded: Boolean = false,
) : Serializable
