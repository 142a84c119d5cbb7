/*
 * Serializable colour pair for a status: fontColor is always set, backgroundColor may be null.
 */
package pl.com.ralmetra.centauros.orderHistory.details.model

import java.io.Serializable

data class StatusColor(
    val fontColor: String,
    val backgroundColor: String?,
) : Serializable
