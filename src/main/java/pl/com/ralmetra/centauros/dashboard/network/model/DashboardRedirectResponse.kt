/*
 * Holds an optional redirect URL and image URL, both nullable and mutable.
 */
package pl.com.ralmetra.centauros.dashboard.network.model

data class DashboardRedirectResponse(
    var redirectUrl: String?,
    var imageUrl:String?
)
