/*
 * Models a dashboard card with texts, optional colors, per-text sizes, media, redirect buttons and
 * a home action. mediaList and counterRedirects default to empty lists, and the analytics and card
 * names both follow the title.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if every non-null field value, including media,
 * sizes, buttons and the action, is itself Serializable.
 */
data class WowDashboardElement(
    override val id: String,
    val title: String,
    val subtitle: String?,
    val additionalDescription: String?,
    val gradientFirstColor: String?,
    val gradientSecondColor: String?,
    val titleColor: String?,
    val subtitleColor: String?,
    val additionalTextColor: String?,
    val mediaList: List<DashboardMedia> = emptyList(),
    val titleSize: DashboardTextSize,
    val subtitleSize: DashboardTextSize,
    val additionalTextSize: DashboardTextSize,
    val counterRedirects: List<TimerDashboardElement.ActionButton> = emptyList(),
    val dashboardAction: DashboardHomeAction
) : DashboardElement(), Serializable {

    override val creativeName: String = "wow"

    override val analyticsTitle: String
        get() = title
    override val cardName: String
        get() = title

    // Keeps the media list of the previously shown element of the same type
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement =
        when (oldMatchingElement) {
            is WowDashboardElement -> this.copy(
                mediaList = oldMatchingElement.mediaList
            )
            else -> this
        }
}
