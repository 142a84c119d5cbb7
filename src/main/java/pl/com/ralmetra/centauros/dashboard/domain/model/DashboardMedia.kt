/*
 * Closed base for dashboard media, where each subtype supplies a URL, type, order and video-icon
 * flag.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import java.io.Serializable

sealed class DashboardMedia : Serializable {
    abstract val url: String
    abstract val mediaType: MediaType
    abstract val order: Int
    abstract val showVideoIcon: Boolean
}
