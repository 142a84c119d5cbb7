/*
 * Holds a list of DhlPoint results with an optional count.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.model

data class DhlPointsResponse(
    val count: Int?,
    val points: List<DhlPoint>
)
