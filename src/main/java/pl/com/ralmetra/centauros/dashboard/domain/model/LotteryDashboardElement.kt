/*
 * Dashboard element with optional lottery data and a fixed analytics creative name.
 */
package pl.com.ralmetra.centauros.dashboard.domain.model

import pl.com.ralmetra.centauros.dashboard.network.model.DashboardLotteryData

data class LotteryDashboardElement(
    override val id: String,
    val lottery: DashboardLotteryData? = null,
    val title: String
) : DashboardElement() {

    override val creativeName: String = "lottery"
    /**
     * Recomputed from title whenever copy() builds a new instance.
     */
    override val analyticsTitle: String = title
}
