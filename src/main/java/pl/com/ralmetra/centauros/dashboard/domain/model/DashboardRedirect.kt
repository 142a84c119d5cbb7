/*
 * Holds a mutable pair of nullable URLs: a redirect target and an image.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

data class DashboardRedirect(
    var redirectUrl: String?,
    var imageUrl: String?
)
