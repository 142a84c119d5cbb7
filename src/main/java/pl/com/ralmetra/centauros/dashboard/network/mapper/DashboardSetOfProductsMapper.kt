/*
 * Turns a product list card response into a DashboardSetOfProducts. The subtitle becomes the set
 * title, and each product is mapped in order through DashboardProductMapper.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper

import javax.inject.Inject
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardSetOfProducts
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardProductListResponse
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardProductResponse

class DashboardSetOfProductsMapper @Inject constructor(
    private val productMapper: DashboardProductMapper
) {

    /**
     * Returns null rather than an empty set when the card has no products, so callers must handle
     * the null case.
     */
    operator fun invoke(response: DashboardProductListResponse) =
        if (response.cardDetails.products.isNotEmpty()) {
            DashboardSetOfProducts(
                setOfProductsTitle = response.subtitle,
                setOfProductsItems = mapProducts(response.cardDetails.products),
                shouldShowAddButton = response.cardDetails.isButtonAddToShoplistVisible
            )
        } else {
            null
        }

    private fun mapProducts(products: List<DashboardProductResponse>) =
        products.map { productMapper(it) }
}
