/*
 * Holds the dashboard welcome message, its HTML description and two background colour strings, all
 * non-nullable.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

import com.google.gson.annotations.SerializedName

data class DashboardWelcomeMessageResponse(
	@SerializedName("welcomeText")
	val message: String,
	@SerializedName("descriptionHtml")
	val descriptionHtml: String,
	@SerializedName("backgroundColor1")
	val backgroundColor1: String,
	@SerializedName("backgroundColor2")
	val backgroundColor2: String
)
