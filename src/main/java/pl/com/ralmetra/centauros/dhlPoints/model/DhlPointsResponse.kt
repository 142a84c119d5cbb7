/*
 * Response wrapper holding an optional count and the list of points.
 */
package pl.com.ralmetra.centauros.dhlPoints.model

data class DhlPointsResponse(
    val count: Int?,
    val points: List<DhlPoint>
)
