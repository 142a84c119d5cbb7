/*
 * Dashboard video media item, with the video icon shown unless the caller passes showVideoIcon
 * false.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

data class Video(
    override val order: Int,
    override val url: String,
    override val showVideoIcon: Boolean = true,
    val videoUrl: String,
    override val mediaType: MediaType
) : DashboardMedia()
