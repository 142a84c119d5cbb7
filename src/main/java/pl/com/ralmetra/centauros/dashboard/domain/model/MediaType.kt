/*
 * The two layers a media item can be placed on.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

enum class MediaType {
    Background,
    Foreground
}
