/*
 * JSON-animation dashboard media item: sort order, source URL, layer and video-icon flag, off by
 * default.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

data class JsonAnimation(
    override val order: Int,
    override val url: String,
    override val showVideoIcon: Boolean = false,
    override val mediaType: MediaType,
) : DashboardMedia()
