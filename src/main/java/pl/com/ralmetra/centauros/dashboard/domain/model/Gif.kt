/*
 * Dashboard media entry with position, URL and type; showVideoIcon defaults to false.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

data class Gif(
    override val order: Int,
    override val url: String,
    override val showVideoIcon: Boolean = false,
    override val mediaType: MediaType,
) : DashboardMedia()
