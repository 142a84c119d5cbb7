/*
 * Carries a list of Orlen pickup points with an optional count.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.orlen.model

data class OrlenPointsResponse(
    val count: Int?,
    val points: List<OrlenPoint>
)
