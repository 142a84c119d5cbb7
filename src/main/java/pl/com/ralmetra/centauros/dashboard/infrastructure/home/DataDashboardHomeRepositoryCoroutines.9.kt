package pl.com.ralmetra.centauros.dashboard.infrastructure.home

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardHomeRepositoryCoroutines
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardElementLayout
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardHomeAction
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardMedia
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.DashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.GraphicalDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.ProductListDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.productlist.DashboardProductStockUseCase
import pl.com.ralmetra.centauros.dashboard.network.mapper.DashboardMediaMapper
import pl.com.ralmetra.centauros.dashboard.network.mapper.DashboardProductMapper
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardMediaResponse
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardProductResponse
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

class DataDashboardHomeRepositoryCoroutines(
    private val productMapper: DashboardProductMapper,
    private val mediaMapper: DashboardMediaMapper,
    private val loginHelper: LoginHelper,
    private val dashboardProductStockUseCase: DashboardProductStockUseCase
) : DashboardHomeRepositoryCoroutines {
    var count: Int = 0

    private suspend fun mapProducts(products: List<DashboardProductResponse>): List<DashboardProduct> {
        // The stock use case gets the whole mapped list in one call, so every response is mapped
        // before any stock update.
        return products.map { productMapper(it) }.let { dashboardProductStockUseCase.updateProductStock(it) }
    }

    private suspend fun mapSliderProducts(products: List<SliderProduct>): List<SliderProduct> {
        // Slider products need no mapping; only their stock is refreshed.
        return products.let { dashboardProductStockUseCase.updateSliderProductStock(it) }
    }

    private fun mapMedia(media: List<DashboardMediaResponse>): List<DashboardMedia> {
        return media.map { mediaMapper(it, null) }
    }

    // Replaces a loyalty card action with one carrying the logged-in user's card number.
    private fun elementWithCardNumber(element: DashboardElement): DashboardElement {
        // Other element types pass through unchanged, as do elements whose action isn't a loyalty
        // card.
        return when (element) {
            is GraphicalDashboardElement -> {
                if (element.layoutSchema.dashboardAction is DashboardHomeAction.LoyaltyCard) {
                    // The layout is rebuilt around a new LoyaltyCard, so only viewType carries
                    // over from the old layoutSchema. Any card number or open method in the
                    // incoming action is dropped.
                    element.copy(
                        layoutSchema = DashboardElementLayout(
                            DashboardHomeAction.LoyaltyCard(
                                loginHelper.cardNumber, element.id, false, AnalyticsEvents.ViewCardRalmetraDashboard.CardOpenMethod.NONE),
                            element.layoutSchema.viewType)
                    )
                } else {
                    element
                }
            }
            is ProductListDashboardElement -> {
                if (element.action is DashboardHomeAction.LoyaltyCard) {
                    // This is the same replacement as the graphical branch. The element id becomes
                    // the action's id, and the open method is always NONE, whatever the response
                    // held.
                    element.copy(action = DashboardHomeAction.LoyaltyCard(
                        loginHelper.cardNumber, element.id, false, AnalyticsEvents.ViewCardRalmetraDashboard.CardOpenMethod.NONE))
                } else {
                    element
                }
            }
            else -> element
        }
    }
}
