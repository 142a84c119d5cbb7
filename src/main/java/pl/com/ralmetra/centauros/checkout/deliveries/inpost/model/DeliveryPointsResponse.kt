/*
 * Gson fills items from the JSON "points" array as DeliveryPointData entries.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.inpost.model

import com.google.gson.annotations.SerializedName

data class DeliveryPointsResponse(@SerializedName("points") val items: List<DeliveryPointData>)
