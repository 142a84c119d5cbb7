/*
 * Declares the shared state that the shop navigation screens read and change, such as the current
 * shop, scan iteration count, searched product ids, target product and last operation time, along
 * with calls that reset or end the process.
 */
package pl.com.ralmetra.centauros.shopNavigation

import java.util.Date
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.shopNavigation.model.ShopNavigationProductData

interface ShopNavigationHelperInterface {
    var shopInformation: ShopInformationV5?
    val scanIteration: Int
    fun getMapUrl(): String
    val addressString: String

    fun setCurrentShopAndResetTime(shop: ShopInformationV5?)
    fun addLastSearchedProductId(id: Int)
    fun checkInShopDate(): Boolean
    fun incrementScanIteration()
    fun resetIteration()
    /**
     * The intro screen calls this first when it is created.
     */
    fun cleanProducts()
    /**
     * The near-product screen's close button calls this before it returns to the dashboard.
     */
    fun finishProcess()
    val isShopInformationSet: Boolean
    val isUnavailableProductView: Boolean
    /**
     * When this is false, the intro screen skips its carousel and routes straight on.
     */
    fun showIntroView(): Boolean
    fun getLastOperationTime(): Date?
    fun setLastOperationTime(lastOperationTime: Date)
    var lastSearchedProductsIds: List<Int>
    var targetProduct: ShopNavigationProductData?
    var availableShopList: List<Int>
    var startProductId: String?
    val currentShop: ShopInformationV5?
}
