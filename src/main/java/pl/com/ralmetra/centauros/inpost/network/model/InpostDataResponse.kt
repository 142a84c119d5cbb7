/*
 * Outer envelope; Gson reads "data" into the points wrapper.
 */
package pl.com.ralmetra.centauros.inpost.network.model

import com.google.gson.annotations.SerializedName

data class InpostDataResponse(@SerializedName("data") val data: DeliveryPointsResponse)
