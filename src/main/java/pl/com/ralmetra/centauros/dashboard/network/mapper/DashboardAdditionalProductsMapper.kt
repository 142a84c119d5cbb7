/*
 * Builds the optional extra-products section of a product list card. Each raw product is passed
 * through the injected DashboardProductMapper, and the module's title is kept. The result is null
 * when the response has no add-products module.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper

import javax.inject.Inject
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.dashboard.domain.productlist.AdditionalProducts
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardProductListResponse
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardProductResponse

class DashboardAdditionalProductsMapper @Inject constructor(
    private val productMapper: DashboardProductMapper,
) {

    /**
     * A module that is present but holds an empty product list still yields AdditionalProducts
     * with an empty list, not null. Product order follows the response.
     */
    operator fun invoke(response: DashboardProductListResponse): AdditionalProducts? {
        val addProductsModule = response.cardDetails.addProductsModule
        return if (addProductsModule != null)
            AdditionalProducts(addProductsModule.title, mapProducts(addProductsModule.products))
        else null
    }

    private fun mapProducts(products: List<DashboardProductResponse>): List<DashboardProduct> =
        products.map { productMapper(it) }
}
