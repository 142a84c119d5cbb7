/*
 * Holds the dashboard shop cards, which Gson reads from the JSON key "collection".
 */
package pl.com.ralmetra.centauros.dashboard.network.model

import com.google.gson.annotations.SerializedName

data class DashboardShopResponse(
	@SerializedName("collection")
	val shopCards: List<DashboardShopCardResponse>
)
