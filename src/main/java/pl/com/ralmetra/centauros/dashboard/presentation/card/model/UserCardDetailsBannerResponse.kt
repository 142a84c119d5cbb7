/*
 * Holds the URL of the background image for a user card banner.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.card.model

data class UserCardDetailsBannerResponse(
    val backgroundUrl : String
)
