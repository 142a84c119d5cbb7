/*
 * Wraps the home card list read from the JSON key collection.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

import com.google.gson.annotations.SerializedName

data class DashboardHomeResponse(
    @SerializedName("collection")
    val homeCards: List<DashboardHomeCardResponse>,
)
