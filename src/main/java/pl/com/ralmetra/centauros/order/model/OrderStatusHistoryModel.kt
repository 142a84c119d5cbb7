/*
 * Describes one step of an order's status timeline, with its date, icon and colours; the mutable
 * state starts as NonCheck.
 */
package pl.com.ralmetra.centauros.order.model

import java.io.Serializable

data class OrderStatusHistoryModel(
        val statusName: String?,
        val description: String?,
        val statusDate: String?,
        val iconUrl: String?,
        val isCurrent: Boolean = false,
        val statusColor: StatusColor?,
        var state: StatusType = StatusType.NonCheck
) : Serializable
