package pl.com.ralmetra.centauros.orderHistory.details.model

import java.io.Serializable

/**
 * Where a pick-up store stands, for the route to it.
 */
data class StoreLocation(
    val latitude: Double,
    val longitude: Double
) : Serializable
