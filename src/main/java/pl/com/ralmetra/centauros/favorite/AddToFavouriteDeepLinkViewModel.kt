/*
 * Fetches one product for the favourites deep link and converts it to a slider product. The
 * request combines the given product id with the virtual shop number supplied by the delivery
 * helper.
 */
package pl.com.ralmetra.centauros.favorite

import java.io.IOException

import javax.inject.Inject

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.productV2.model.Product
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

class AddToFavouriteDeepLinkViewModel @Inject constructor(
    val deliveryHelper: DeliveryHelper,
    val productDaoV5: ProductDaoV5,
): RalmetraViewModel() {

    /**
     * Returns null when the response has no data or the request throws IOException. Any other
     * exception reaches the caller.
     */
    suspend fun loadProduct(productId: Int): SliderProduct? =
        try {
            productDaoV5.getSingleProductAsync(productId, deliveryHelper.getVirtualShopNumber())
                .data?.parseToSliderProduct()
        } catch (e: IOException) {
            null
        }
}
