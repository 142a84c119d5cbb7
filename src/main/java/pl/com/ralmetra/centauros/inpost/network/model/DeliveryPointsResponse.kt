/*
 * Gson maps the JSON "points" array onto items.
 */
package pl.com.ralmetra.centauros.inpost.network.model

import com.google.gson.annotations.SerializedName

data class DeliveryPointsResponse(@SerializedName("points") val items: List<DeliveryPointData>)
