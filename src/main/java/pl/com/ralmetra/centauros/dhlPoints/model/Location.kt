/*
 * Latitude and longitude are declared in reverse order; DhlPoint.getPosition passes latitude first
 * to LatLng.
 */
package pl.com.ralmetra.centauros.dhlPoints.model

import java.io.Serializable

data class Location(
    val longitude: Double,
    val latitude: Double
) : Serializable
