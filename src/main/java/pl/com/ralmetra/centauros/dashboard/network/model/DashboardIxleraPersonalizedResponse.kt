/*
 * One personalized dashboard item from a network response; every field may be null.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

data class DashboardIxleraPersonalizedResponse(
	val copy: String?,
	val backgroundImageUrl: String?,
	val foregroundImageUrl: String?,
	val itemId: String?,
	val url: String?
)
