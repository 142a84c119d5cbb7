/*
 * Has the same fields as Gif but is a distinct data class, so an Image never equals a Gif.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

data class Image(
    override val order: Int,
    override val url: String,
    override val showVideoIcon: Boolean = false,
    override val mediaType: MediaType
) : DashboardMedia()
