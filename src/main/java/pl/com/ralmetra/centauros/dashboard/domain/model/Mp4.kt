/*
 * MP4 dashboard media item with the same fields as JsonAnimation; the video icon is off by
 * default.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

data class Mp4(
    override val order: Int,
    override val url: String,
    override val showVideoIcon: Boolean = false,
    override val mediaType: MediaType
) : DashboardMedia()
