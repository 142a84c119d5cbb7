/*
 * Persists shop navigation state in shared preferences, storing objects as Gson JSON and integer
 * lists as comma-joined text. Properties read and write preferences on every access with no
 * caching, and each write runs in its own edit block. The current shop carries its own save time
 * and expires itself on read after 30 minutes. That is separate from the last operation time,
 * which is kept as epoch millis.
 */
package pl.com.ralmetra.centauros.shopNavigation.utils

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import java.util.Date
import javax.inject.Inject
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.shopNavigation.model.ShopNavSavedModel
import pl.com.ralmetra.centauros.shopNavigation.model.ShopNavigationProductData

class ShopNavigationPreferenceHelper @Inject constructor(private val sharedPreferences: SharedPreferences) {

    /**
     * Writing null removes the key, as putString with a null value does.
     */
    var shopNavigationShopInformationJson: String?
        get() = sharedPreferences.getString("shopNavigationShopInformation", null)
        set(value) = sharedPreferences.edit { putString("shopNavigationShopInformation", value) }

    /**
     * Holds comma-joined ids such as "7,3,1" behind lastSearchedProductsIds.
     */
    private var shopNavigationLastSearchedProductsIds: String?
        get() = sharedPreferences.getString("shopNavigationLastSearchedProductsIds", null)
        set(value) = sharedPreferences.edit { putString("shopNavigationLastSearchedProductsIds", value) }

    var shopNavigationTargetProduct: String?
        get() = sharedPreferences.getString(SHOP_NAVIGATION_TARGET_PRODUCT, null)
        set(value) = sharedPreferences.edit { putString(SHOP_NAVIGATION_TARGET_PRODUCT, value) }

    var shopNavigationStartProductId: String?
        get() = sharedPreferences.getString(SHOP_NAVIGATION_START_PRODUCT, null)
        set(value) = sharedPreferences.edit { putString(SHOP_NAVIGATION_START_PRODUCT, value) }

    /**
     * Reads true when the key is missing, so the intro counts as pending; clearAll leaves this
     * flag as it is.
     */
    var shopNavigationShowIntro: Boolean
        get() = sharedPreferences.getBoolean(SHOP_NAVIGATION_SHOW_INTRO, true)
        set(value) = sharedPreferences.edit { putBoolean(SHOP_NAVIGATION_SHOW_INTRO, value) }

    private var shopNavigationAvailableShops: String?
        get() = sharedPreferences.getString(SHOP_NAVIGATION_AVAILABLE_SHOPS,null)
        set(value) { sharedPreferences.edit { putString(SHOP_NAVIGATION_AVAILABLE_SHOPS,value) } }

    private var shopNavigationCurrentShop: String?
        get() = sharedPreferences.getString(SHOP_NAVIGATION_CURRENT_SHOPS,null)
        set(value) { sharedPreferences.edit { putString(SHOP_NAVIGATION_CURRENT_SHOPS,value) } }

    /**
     * A missing key reads as 0L and writing null stores 0L, so the getter never yields null and 0
     * means unset.
     */
    private var shopNavigationLastOperationTime: Long?
        get() = sharedPreferences.getLong("shopNavigationLastOperationTime", 0L)
        set(value) = sharedPreferences.edit { putLong("shopNavigationLastOperationTime", value ?: 0L) }

    /**
     * Gson returns null for null JSON, so a missing shop reads as null. Each read builds a new
     * object, so changes to it persist only when it is assigned back.
     */
    var shopInformation: ShopInformationV5?
        get() {
            return Gson().fromJson(shopNavigationShopInformationJson, ShopInformationV5::class.java)
        }
        set(shopInformation) {
            this.shopNavigationShopInformationJson = if (shopInformation == null) {
                null
            } else {
                Gson().toJson(shopInformation)
            }
        }

    /**
     * An empty string reads as null. Writing null stores the text "null", which Gson also reads
     * back as null.
     */
    var targetProduct: ShopNavigationProductData?
        get() {
            return if (shopNavigationTargetProduct.isNullOrEmpty()) {
                null
            } else {
                Gson().fromJson(shopNavigationTargetProduct,ShopNavigationProductData::class.java)
            }        }
        set(value) {
            this.shopNavigationTargetProduct = Gson().toJson(value)
        }

    /**
     * An empty list is stored as an empty string and reads back as an empty list; a non-integer
     * entry makes toInt throw NumberFormatException.
     */
    var lastSearchedProductsIds: List<Int>
        get() {
            return if (shopNavigationLastSearchedProductsIds.isNullOrEmpty()) {
                listOf()
            } else {
                shopNavigationLastSearchedProductsIds?.split(",")?.map { it.toInt() }.orEmpty()
            }
        }
        set(value) {
            shopNavigationLastSearchedProductsIds = value.joinToString(",")
        }

    /**
     * Uses the same comma-joined format and empty handling as lastSearchedProductsIds.
     */
    var availableShopList: List<Int>
        get() {
            return  shopNavigationAvailableShops?.takeIf { it.isNotEmpty() }?.split(",")?.map { it.toInt() }.orEmpty()
        }
        set(value) { shopNavigationAvailableShops = value.joinToString(",") }

     /**
      * Wraps the shop with the current epoch millis for the expiry check in currentShop; null
      * removes the key.
      */
     fun setCurrentShopAndResetTime(shop: ShopInformationV5?) {
        if (shop == null) {
            shopNavigationCurrentShop = null
            return
        }
        // Keep the shop only for 30 minutes then reset and remove
        val savedModel = ShopNavSavedModel(shop, System.currentTimeMillis())
        shopNavigationCurrentShop = Gson().toJson(savedModel)
    }

    val currentShop: ShopInformationV5?
        get() {
            // Load the current shop if present
            // If the current shop was added more than 30 minutes ago then remove it
            return if (shopNavigationCurrentShop != null) {
                val savedModel = Gson().fromJson(shopNavigationCurrentShop, ShopNavSavedModel::class.java)
                // The limit is 30 * 60 * 1000 = 1,800,000 ms, so a shop saved 1,800,001 ms ago is
                // removed from storage here and this read also writes.
                if (System.currentTimeMillis() - savedModel.time > RESET_SHOP_TIME_IN_MIN * 60 * 1000) {
                    shopNavigationCurrentShop = null
                    return null
                }
                savedModel.shopInformation
            } else null
        }

    /**
     * Returns null for a missing or zero value, otherwise a Date at the stored millis.
     */
    fun getLastOperationTime(): Date? {
        val lastOperationTime = shopNavigationLastOperationTime
        return if (lastOperationTime != null && lastOperationTime > 0L) {
            Date(lastOperationTime)
        } else null
    }

    fun setLastOperationTime(lastOperationTime: Date) {
        shopNavigationLastOperationTime = lastOperationTime.time
    }

    /**
     * Deserializes the shop twice; with no shop the template yields the text "null, null".
     */
    fun getAddressString(): String {
        return "${shopInformation?.address?.street}, ${shopInformation?.address?.city}"
    }

    /**
     * Resets every stored field except the show-intro flag, each through its own edit.
     */
    fun clearAll() {
        shopNavigationShopInformationJson = null
        shopNavigationLastSearchedProductsIds = null
        shopNavigationTargetProduct = null
        shopNavigationStartProductId = null
        shopNavigationAvailableShops = null
        shopNavigationCurrentShop = null
        shopNavigationLastOperationTime = null
    }

    companion object {

        const val SHOP_NAVIGATION_SHOW_INTRO = "shopNavigationShowIntro"
        const val SHOP_NAVIGATION_TARGET_PRODUCT = "shopNavigationTargetProduct"
        const val SHOP_NAVIGATION_START_PRODUCT = "shopNavigationStartProduct"
        const val SHOP_NAVIGATION_AVAILABLE_SHOPS = "shopNavigationAvailableShops"
        const val SHOP_NAVIGATION_CURRENT_SHOPS = "shopNavigationCurrentShop"
        /**
         * This is the expiry window for currentShop in minutes, converted to milliseconds in its
         * getter.
         */
        private const val RESET_SHOP_TIME_IN_MIN = 30
    }
}
