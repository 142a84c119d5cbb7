/*
 * Holds the content and styling of one dashboard card: a two-color gradient, three text lines with
 * their own colors and sizes, media, and counter redirect buttons. Analytics and card names both
 * mirror the title. When it replaces an older card of the same type, its media list comes from
 * that older card.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import java.io.Serializable

import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardMedia
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardTextSize

/**
 * mediaList and counterRedirects default to empty lists, and the color fields are nullable strings
 * that are not checked here.
 */
data class WowDashboardElement(
    override val id: String,
    override val title: String,
    override val subtitle: String?,
    val additionalDescription: String?,
    val gradientFirstColor: String?,
    val gradientSecondColor: String?,
    val titleColor: String?,
    val subtitleColor: String?,
    val additionalTextColor: String?,
    val mediaList: List<DashboardMedia> = listOf(),
    val titleSize: DashboardTextSize,
    val subtitleSize: DashboardTextSize,
    val additionalTextSize: DashboardTextSize,
    val counterRedirects: List<TimerDashboardElement.ActionButton> = listOf(),
    val dashboardAction: DashboardHomeAction,
    override val bannerFriendlyName: String?
) : DashboardElement(), Serializable, DashboardTitleProvider, DashboardSubtitleProvider {

    /**
     * Every instance reports the same fixed creative name.
     */
    override val creativeName: String = "wow"

    /**
     * Renaming the title also changes what analytics receives.
     */
    override val analyticsTitle: String
        get() = title

    /**
     * This is the same value as analyticsTitle, because both read title.
     */
    override val cardName: String
        get() = title

    // Keeps the media list already loaded for the matching old element
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement = when (oldMatchingElement) {
        is WowDashboardElement -> copy(mediaList = oldMatchingElement.mediaList)
        else -> this
    }

}
