/*
 * Serializable value type pairing a latitude and longitude as doubles, compared by value.
 */
package pl.com.ralmetra.centauros.productAvailability.model

import java.io.Serializable

data class ShopLocation(val latitude: Double,
						val longitude: Double) : Serializable
