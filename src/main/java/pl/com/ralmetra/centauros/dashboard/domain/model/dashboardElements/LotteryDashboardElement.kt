/*
 * Models a lottery dashboard card whose title serves as both analytics title and card name.
 * mapElement carries the optional lottery data over from an element of the same type.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import pl.com.ralmetra.centauros.dashboard.network.model.DashboardLotteryData

data class LotteryDashboardElement(
    override val id: String,
    val lottery: DashboardLotteryData? = null,
    val title: String,
    override val bannerFriendlyName: String?,
) : DashboardElement() {
    override val creativeName = "lottery"

    override val analyticsTitle: String
        get() = title

    override val cardName: String
        get() = title

    // Keeps the lottery data of the matching element from the previous list.
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        if (oldMatchingElement !is LotteryDashboardElement)
            return this
        // The copy takes the old lottery value even when it is null, so lottery data set on this
        // instance is replaced.
        return copy(
            lottery = oldMatchingElement.lottery
        )
    }
}
