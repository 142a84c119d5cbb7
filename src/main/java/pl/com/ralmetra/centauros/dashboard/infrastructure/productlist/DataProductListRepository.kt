/*
 * Loads one dashboard product-list card from DashboardApi for the user's current virtual shop and
 * maps the response body into ProductsListsElements. A missing body becomes a NullPointerException
 * that callers must handle.
 */
package pl.com.ralmetra.centauros.dashboard.infrastructure.productlist

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.dashboard.domain.model.ProductsListsElements
import pl.com.ralmetra.centauros.dashboard.domain.productlist.ProductListRepository
import pl.com.ralmetra.centauros.dashboard.network.DashboardApi
import pl.com.ralmetra.centauros.dashboard.network.mapper.DashboardProductListMapper

class DataProductListRepository @Inject constructor(
    private val dashboardApi: DashboardApi,
    private val productListMapper: DashboardProductListMapper,
    private val deliveryHelper: DeliveryHelper
) : ProductListRepository {
    @Throws(NullPointerException::class)
    override suspend fun getElements(cardId: String): ProductsListsElements {

        // The shop number is read on every call rather than stored, so each request uses the value
        // DeliveryHelper holds at that moment.
        val virtualShopNumber = deliveryHelper.getVirtualShopNumber()
        val response =
            dashboardApi.getProductListDetailsAsync(
                cardId = cardId,
                shopNumber = virtualShopNumber
            )
        // A null body, for example an error response with no parsed body, is raised as
        // NullPointerException with the message "no card available".
        val model = response.body()
            ?: throw NullPointerException("no card available")

        // The mapper is called as a function through its invoke operator.
        return productListMapper(model)
    }
}
