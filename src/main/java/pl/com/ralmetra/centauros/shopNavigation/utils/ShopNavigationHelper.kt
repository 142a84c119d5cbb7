/*
 * Implements the shop navigation interface by passing almost every member to the preference
 * helper, so session state lives in shared preferences, while the scan count lives in an in-memory
 * singleton. Assigning a non-null shop information stamps the last operation time, which
 * checkInShopDate compares with the 30-minute limit. finishProcess then clears the shop and
 * products.
 */
package pl.com.ralmetra.centauros.shopNavigation.utils

import java.util.Date
import javax.inject.Inject
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.productAvailability.enums.ProductAvailabilityTypes
import pl.com.ralmetra.centauros.shopNavigation.ShopNavigationHelperInterface
import pl.com.ralmetra.centauros.shopNavigation.model.ShopNavigationProductData

class ShopNavigationHelper @Inject constructor(
    private val shopNavigationPreferenceHelper: ShopNavigationPreferenceHelper,
    private val shopNavigationUrlUseCase: ShopNavigationUrlUseCase,
) : ShopNavigationHelperInterface {

    override var shopInformation: ShopInformationV5?
        set(value) {
            // Stamping before saving starts a fresh idle window for a newly chosen shop; assigning
            // null clears the shop but keeps the old time.
            if (value != null) setLastOperationTime(Date())
            shopNavigationPreferenceHelper.shopInformation = value
        }
        get() = shopNavigationPreferenceHelper.shopInformation

    /**
     * Clears only the shop JSON and the start and target products; recent searches, available
     * shops, current shop and last operation time stay stored.
     */
    override fun finishProcess() {
        shopNavigationPreferenceHelper.shopNavigationShopInformationJson = null
        cleanProducts()
    }

    override val isShopInformationSet: Boolean
        get() = shopNavigationPreferenceHelper.shopInformation != null

    override var lastSearchedProductsIds: List<Int>
        get() {
            return shopNavigationPreferenceHelper.lastSearchedProductsIds
        }
        set(value) {
            shopNavigationPreferenceHelper.lastSearchedProductsIds = value
        }

    /**
     * Keeps recent ids newest first. An id already present moves to the front; otherwise the last
     * entry is dropped once the list holds LAST_SEARCHED_PRODUCTS_LIMIT or more, and the new id
     * goes in front. Example with [3,7,1,9,4]: adding 7 gives [7,3,1,9,4], and adding 8 gives
     * [8,3,7,1,9].
     */
    override fun addLastSearchedProductId(id: Int) {
        lastSearchedProductsIds.toMutableList().let {
            // The outer it is the mutable copy; the inner it is each element.
            it.firstOrNull { it == id }?.let { product ->
                it.remove(product)
                it.add(0, product)
                lastSearchedProductsIds = it
            } ?: run {
                if (it.size >= LAST_SEARCHED_PRODUCTS_LIMIT) it.removeAt(it.lastIndex)
                it.add(0, id)
                lastSearchedProductsIds = it
            }
        }
    }


    /**
     * Returns true only while the stored flag is missing or true, and sets it to false on that
     * call, so the intro shows once.
     */
    override fun showIntroView(): Boolean {
        return if (shopNavigationPreferenceHelper.shopNavigationShowIntro) {
            shopNavigationPreferenceHelper.shopNavigationShowIntro = false
            true
        } else {
            false
        }
    }

    override var targetProduct: ShopNavigationProductData?
        get() = shopNavigationPreferenceHelper.targetProduct
        set(value) {
            shopNavigationPreferenceHelper.targetProduct = value
        }

    override var startProductId: String?
        get() = shopNavigationPreferenceHelper.shopNavigationStartProductId
        set(value) {
            shopNavigationPreferenceHelper.shopNavigationStartProductId = value
        }

    override fun cleanProducts() {
        shopNavigationPreferenceHelper.shopNavigationStartProductId = null
        shopNavigationPreferenceHelper.shopNavigationTargetProduct = null
    }

    override val addressString: String
        get() = shopNavigationPreferenceHelper.getAddressString()

    override var availableShopList: List<Int>
        get() = shopNavigationPreferenceHelper.availableShopList
        set(value) {
            shopNavigationPreferenceHelper.availableShopList = value
        }

    override fun setCurrentShopAndResetTime(shop: ShopInformationV5?) {
        shopNavigationPreferenceHelper.setCurrentShopAndResetTime(shop)
    }

    override val currentShop: ShopInformationV5?
        get() = shopNavigationPreferenceHelper.currentShop

    /**
     * Every helper instance shares this count because the counter is a singleton.
     */
    override val scanIteration: Int
        get() = ShopNavigationScanIteration.iteration

    override fun incrementScanIteration() {
        ShopNavigationScanIteration.incrementIteration()
    }

    override fun resetIteration() {
        ShopNavigationScanIteration.resetIteration()
    }

    override fun getMapUrl(): String {
        return shopNavigationUrlUseCase.url
    }

    override fun getLastOperationTime(): Date? {
        return shopNavigationPreferenceHelper.getLastOperationTime()
    }

    override fun setLastOperationTime(lastOperationTime: Date) {
        shopNavigationPreferenceHelper.setLastOperationTime(lastOperationTime)
    }

    /**
     * No stored time counts as expired. Integer division truncates, so 30 min 59 s gives 30, which
     * is not over the limit, and true first appears at 31 whole minutes.
     */
    override fun checkInShopDate(): Boolean {
        val dateTime = getLastOperationTime()?.time ?: return true
        // Whole minutes elapsed since the last operation
        return (Date().time - dateTime) / 1000 / 60 > CHECK_IN_SHOP_TIME_LIMIT_MINUTES
    }

    /**
     * Any availability other than LOW, MEDIUM or HIGH, or no target product at all, counts as
     * unavailable.
     */
    override val isUnavailableProductView: Boolean
        get() = targetProduct?.let {
            when (it.productAvailabilityTypes) {
                ProductAvailabilityTypes.LOW,
                ProductAvailabilityTypes.MEDIUM,
                ProductAvailabilityTypes.HIGH,
                -> {
                    false
                }
                else -> true
            }
        } ?: true


    companion object {
        const val LAST_SEARCHED_PRODUCTS_LIMIT = 5
        private const val CHECK_IN_SHOP_TIME_LIMIT_MINUTES = 30
    }
}
