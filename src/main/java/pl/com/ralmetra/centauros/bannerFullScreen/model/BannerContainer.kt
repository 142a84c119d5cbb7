/*
 * Groups a banner list with an optional moderator name, also serializable.
 */
package pl.com.ralmetra.centauros.bannerFullScreen.model

import java.io.Serializable

data class BannerContainer(
        val banners: List<Banner>,
        val moderatorName: String?
) : Serializable
