/*
 * Builds a Pinterest-style dashboard element from a home card response. pinterestType picks one of
 * five layouts, and PintrestTabMapper turns each banner redirect into a tab. An unknown type, or
 * any exception while building, falls back to an EmptyDashboardElement that carries the card's id.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper

import javax.inject.Inject
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.EmptyDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.PintrestDashboardElement
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardHomeCardResponse

class PintrestCardMapper @Inject constructor(private val pintrestTabMapper: PintrestTabMapper) {

    fun map(response: DashboardHomeCardResponse): DashboardElement {
        // An unknown pinterestType makes this when give null, and the elvis returns an empty
        // element at once, before any tab is mapped.
        val layout = when (response.pinterestType) {
            1 -> PintrestDashboardElement.PinterstLayout.ONE_BIG
            2 -> PintrestDashboardElement.PinterstLayout.TWO_MEDIUM
            3 -> PintrestDashboardElement.PinterstLayout.ONE_MEDIUM_TWO_SMALL
            4 -> PintrestDashboardElement.PinterstLayout.ONE_MEDIUM_TWO_SMALL_ONE_MEDIUM
            5 -> PintrestDashboardElement.PinterstLayout.TWO_SMALL_ONE_MEDIUM_TWO_SMALL
            else -> null
        } ?: return EmptyDashboardElement(response.cardId)
        return try {
            PintrestDashboardElement(
                id = response.cardId,
                title = response.title,
                pinterestLayout = layout,
                tabs = response.bannerRedirects.mapIndexed { index, bannerRedirect ->
                    pintrestTabMapper.map(
                        bannerRedirect,
                        response,
                        index,
                        response.cardFriendlyName
                    )
                },
                response.cardFriendlyName
            )
        } catch (e: Exception) {
            // An exception from any single tab mapping or from the constructor drops the whole
            // card, not just the failing tab.
            EmptyDashboardElement(response.cardId)
        }
    }
}
