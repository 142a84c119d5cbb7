/*
 * Turns a group of rich-content sub-items into product rows: it collects the product ids their
 * parts point to, fetches those products in one call for the current virtual shop, refreshes their
 * availability, and then groups them either in pairs or one per item.
 */
package pl.com.ralmetra.centauros.richContent.domain.mappers

import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.productV2.model.ListProduct
import pl.com.ralmetra.centauros.richContent.data.model.RichContentPart
import pl.com.ralmetra.centauros.richContent.data.model.properties.columns.RichContentSubItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentElementsGroupViewItem
import pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase

class RichContentProductMapper @Inject constructor(
    private val productDaoV5: ProductDaoV5,
    private val deliveryHelper: DeliveryHelper,
    private val productsUseCase: LoadProductsUseCase,
) {

    suspend fun richContentProductItem(
        subItems: List<RichContentSubItem>,
        parts: Map<String, RichContentPart>,
    ): List<RichContentElementsGroupViewItem> {
        // Sub-items are dropped here when their part key is missing from the map or their part has
        // no product.
        val productIds = subItems.mapNotNull {
            parts[it.partKey]?.product?.id
        }

        // When the response carries no data, the availability update is skipped and the result is
        // empty.
        val fetchedProducts = productDaoV5.getProductsByIds(
            deliveryHelper.getVirtualShopNumber(),
            productIds,
        ).data?.also { products ->
            productsUseCase.updateProductsAvailability(products)
        } ?: emptyList()

        // Example: 4 products give 2 double items, while 3 products give 3 single items, since
        // pairing would leave one product alone. An empty list counts as even and yields no items.
        return if (isEvenProductsSize(fetchedProducts)) {
            fetchedProducts.chunked(2).map { (first, second) ->
                RichContentElementsGroupViewItem.RichContentDoubleProductItem(
                    product1 = first,
                    product2 = second
                )
            }
        } else {
            fetchedProducts.map { product ->
                RichContentElementsGroupViewItem.RichContentSingleProductItem(product)
            }
        }
    }

    private fun isEvenProductsSize(fetchedProducts: List<ListProduct>) =
        fetchedProducts.size % 2 == 0

}
