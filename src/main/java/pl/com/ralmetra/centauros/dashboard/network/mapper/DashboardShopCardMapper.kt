/*
 * Builds the domain shop card data from a shop card response. It copies the id, title and
 * subtitle, and passes the whole response to DashboardActionTypeMapper to decide the action.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper

import javax.inject.Inject
import pl.com.ralmetra.centauros.dashboard.domain.shop.model.DashboardShopCardData
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardShopCardResponse

class DashboardShopCardMapper @Inject constructor(
    private val actionTypeMapper: DashboardActionTypeMapper
) {

    operator fun invoke(response: DashboardShopCardResponse) = DashboardShopCardData(
        cardId = response.cardId,
        action = actionTypeMapper(response),
        title = response.cardTitle,
        subtitle = response.cardSubtitle
    )
}
