/*
 * Describes one dashboard media item with all fields nullable, and has neither SerializedName
 * annotations nor Serializable.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

data class DashboardMediaResponse(
    val showVideoIcon: Boolean?,
    val videoUrl: String?,
    val imageUrl: String?,
    val order: Int?,
    val animationUrl: String?,
    val mediaType: Int?
)
