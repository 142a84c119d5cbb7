package pl.com.ralmetra.centauros.shopNavigation

import java.util.Date
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.shopNavigation.model.ShopNavigationProductData

interface ShopNavigationHelperInterface {
    var shopInformation: ShopInformationV5?
    val scanIteration: Int
    val mapUrl: String
    val addressString: String

    fun setCurrentShopAndResetTime(shop: ShopInformationV5)
    fun addLastSearchedProductId(id: Int)
    fun checkInShopDate(): Boolean
    fun incrementScanIteration()
    fun resetIteration()
    fun cleanProducts()
    fun finishProcess()
    fun isShopInformationSet(): Boolean
    fun isUnavailableProductView() : Boolean
    /**
     * When false, ShopNavigationIntroActivity skips its carousel and goes straight to the next
     * screen.
     */
    fun showIntroView(): Boolean
    var lastOperationTime: Date?
    var lastSearchedProductsIds: MutableList<Int>?
    var targetProduct: ShopNavigationProductData?
    var availableShopList: MutableList<Int>?
    var startProductId: String?
    fun getCurrentShop():ShopInformationV5?
}
