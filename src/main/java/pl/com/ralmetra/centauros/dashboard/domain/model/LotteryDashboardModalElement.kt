/*
 * Modal dashboard element for a titled lottery whose lottery data is mutable and may be absent,
 * using the title for analytics and card names.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import pl.com.ralmetra.centauros.dashboard.network.model.DashboardLotteryData

data class LotteryDashboardModalElement(
    override val id: String,
    var lottery: DashboardLotteryData? = null,
    val title: String
) : DashboardElement() {

    override val modal = true
    override val creativeName = "lottery_modal"
    override val analyticsTitle: String get() = title
    override val cardName: String get() = title

    override fun mapElement(oldMatchingElement: DashboardElement): DashboardElement =
        (oldMatchingElement as? LotteryDashboardModalElement)?.let {
            // The old element's lottery replaces this one's, null included; any other element type
            // leaves this as is.
            copy(lottery = it.lottery)
        } ?: this
}
