/*
 * Wraps a list of DropDetailsResponse.DropAlertResponse entries under windowDropAlerts.
 */
package pl.com.ralmetra.centauros.dropalert.model

data class DropAlertListResponse(
    val windowDropAlerts: List<DropDetailsResponse.DropAlertResponse>,
)
