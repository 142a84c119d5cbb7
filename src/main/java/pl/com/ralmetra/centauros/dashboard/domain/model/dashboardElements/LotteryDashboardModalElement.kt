/*
 * Models the modal variant of the lottery card. It sets modal to true and reports its title as
 * analytics title and card name. On remapping it takes lottery data only from an old element of
 * this same modal type.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements

import pl.com.ralmetra.centauros.dashboard.network.model.DashboardLotteryData

data class LotteryDashboardModalElement(
    override val id: String,
    var lottery: DashboardLotteryData? = null,
    val title: String,
    override val bannerFriendlyName: String?,
) : DashboardElement() {
    override val modal = true

    override val creativeName = "lottery_modal"

    override val analyticsTitle: String
        get() = title

    override val cardName: String
        get() = title

    // Keeps the lottery data of the matching element from the previous list.
    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement {
        // A non-modal LotteryDashboardElement fails this check, so its lottery data is not carried
        // over.
        if (oldMatchingElement !is LotteryDashboardModalElement)
            return this
        return copy(
            lottery = oldMatchingElement.lottery
        )
    }
}
