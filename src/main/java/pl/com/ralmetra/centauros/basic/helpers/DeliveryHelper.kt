/*
 * Keeps the user's delivery choice in memory and mirrors it to SharedPreferences. The constructor
 * reads the stored values, and save writes every field back. It holds two shop selections, one for
 * in-shop delivery and one for stock availability. Both setters call clear first, so choosing one
 * drops the other. When a shop number is 0, the getters fall back to the remote config value
 * virtualShopId. getFreeDeliveryInfo is separate and asks the delivery API for discount data.
 */
package pl.com.ralmetra.centauros.basic.helpers

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase
import pl.com.ralmetra.centauros.basic.intefaces.Helper
import pl.com.ralmetra.centauros.basic.webApi.dao.DeliveryDaoV5
import pl.com.ralmetra.centauros.basket.model.DeliveriesBody
import pl.com.ralmetra.centauros.basket.model.DeliveriesItem
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType.DPD
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType.InShop
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType.NONE
import pl.com.ralmetra.centauros.delivery.model.DiscountsResponse
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import timber.log.Timber

class DeliveryHelper(
    val preferences: SharedPreferences, val deliveryDao: DeliveryDaoV5, val gson: Gson, val remoteConfigParametersUseCase: RemoteConfigParametersUseCase
) : Helper {

    fun getDeliveryType() = deliveryType

    private var shopNumber: Int = 0
    private var targetPoint: String? = null
    private var deliveryType = NONE
    private var availabilityShopNumber = 0

    var selectedShopV5: ShopInformationV5? = null
        private set

    var selectedShopForAvailability: ShopInformationV5? = null
        private set

    companion object {
        val SHOP_ID = "shopId"
        val TARGET_POINT_ID = "targetPointId"
        val DELIVERY_ID = "deliveryId"
        val SELECTED_SHOP_V6 = "selectedShopV6" // V6 mimo to V5 !
        val SELECTED_SHOP_FOR_AVAILABILITY = "selectedShopForAvailability"
        val AVAILABILITY_SHOP_NUMBER = "availabilityShopNumber"
    }

    init {
        deliveryType = DPD
        shopNumber = preferences.getInt(SHOP_ID, 0)
        // Defaults to an empty string when nothing is stored; no method here changes it, so save
        // only writes it back.
        targetPoint = preferences.getString(TARGET_POINT_ID, "")
        deliveryType = DeliveryType.getById(preferences.getInt(DELIVERY_ID, 0))
        availabilityShopNumber = preferences.getInt(AVAILABILITY_SHOP_NUMBER, 0)
        try {
            // With no stored JSON, getString returns null and Gson yields null, so a first start
            // leaves both shops null. Unreadable JSON throws, and both keys are removed so the
            // next start does not fail the same way.
            selectedShopV5 = gson.fromJson(preferences.getString(SELECTED_SHOP_V6, null), ShopInformationV5::class.java)
            selectedShopForAvailability = gson.fromJson(
                preferences.getString(SELECTED_SHOP_FOR_AVAILABILITY, null),
                ShopInformationV5::class.java
            )
            Timber.v("selectedShopV6 $selectedShopV5")
        } catch (e: JsonSyntaxException) {
            Timber.w(e)
            preferences.edit().remove(SELECTED_SHOP_V6).apply()
            preferences.edit().remove(SELECTED_SHOP_FOR_AVAILABILITY).apply()
        }
    }

    /**
     * A null shop is written as the JSON text null, which fromJson in init reads back as null. The
     * edit extension applies the changes asynchronously.
     */
    override fun save() {
        preferences.edit {
            putInt(SHOP_ID, shopNumber)
            putString(TARGET_POINT_ID, targetPoint)
            putInt(DELIVERY_ID, deliveryType.id)
            putInt(AVAILABILITY_SHOP_NUMBER, availabilityShopNumber)
            putString(SELECTED_SHOP_V6, gson.toJson(selectedShopV5))
            putString(SELECTED_SHOP_FOR_AVAILABILITY, gson.toJson(selectedShopForAvailability))
        }
    }

    /**
     * Resets every field except targetPoint and persists the result at once.
     */
    fun clear() {
        selectedShopV5 = null
        selectedShopForAvailability = null
        shopNumber = 0
        availabilityShopNumber = 0
        deliveryType = NONE
        save()
    }

    fun getVirtualShopNumber(): Int = remoteConfigParametersUseCase.getInt("virtualShopId")

    /**
     * A value of 0 means no availability shop. With 0 stored this returns virtualShopId from
     * remote config; with 12 stored it returns 12.
     */
    fun getAvailabilityShop(): Int = if (availabilityShopNumber == 0) getVirtualShopNumber() else availabilityShopNumber

    /**
     * A missing shop or shop number 0 gives virtualShopId. A number of -1 is returned as is,
     * although isShopSelected counts it as no selection.
     */
    fun getSelectedShopNumber(): Int {
        val shopNumber = selectedShopV5?.shopNumber ?: 0
        return if (shopNumber == 0) remoteConfigParametersUseCase.getInt("virtualShopId") else shopNumber
    }

    /**
     * Returns the raw stored number, 0 when unset, without the fallback of getAvailabilityShop.
     */
    fun getAvailabilityShopNumber(): Int = availabilityShopNumber

    fun isShopSelected(): Boolean {
        val selectedShopV5 = this.selectedShopV5
        return selectedShopV5 != null && selectedShopV5.shopNumber != -1
    }


    /**
     * clear runs first and drops the availability shop. clear already saves once, and the final
     * save records the new shop.
     */
    fun setInShopDelivery(shopInformation: ShopInformationV5) {
        clear()
        FirebaseCrashlytics.getInstance().log("setInShopDelivery=${shopInformation.shopNumber} shippingDestination=${shopInformation.shippingDestination}")
        Timber.i("setInShopDelivery=${shopInformation.shopNumber} shippingDestination=${shopInformation.shippingDestination}")
        deliveryType = InShop
        shopNumber = shopInformation.shopNumber
        selectedShopV5 = shopInformation
        save()
    }

    /**
     * After clear, the delivery type stays NONE and the in-shop selection is gone, so only the
     * availability shop remains set.
     */
    fun setAvailabilityShop(shopInformation: ShopInformationV5) {
        clear()
        FirebaseCrashlytics.getInstance().log("setAvailabilityShop=${shopInformation.shopNumber}")
        Timber.i("setAvailabilityShop=${shopInformation.shopNumber}")
        availabilityShopNumber = shopInformation.shopNumber
        selectedShopForAvailability = shopInformation
        save()
    }


    override fun toString(): String {
        return "DeliveryHelper{" + ", shopNumber=" + shopNumber + ", deliveryType=" + deliveryType + ", preferences=" + preferences + '}'
    }

    /**
     * Runs on the IO dispatcher. Any exception is logged and turned into null, which is also
     * returned when the response is unsuccessful or its body or data is null.
     */
    @Suppress("EXPERIMENTAL_API_USAGE")
    suspend fun getFreeDeliveryInfo(items: List<DeliveriesItem>, totalCardPrice: Double): DiscountsResponse? = withContext(Dispatchers.IO) {
        try {
            // The order type in this request is fixed (1, as the basket sends it) and does not follow the selected shop.
            val body = DeliveriesBody(items, 1, totalCardPrice)
            val response = deliveryDao.getDiscounts(body)

            return@withContext if (response.isSuccessful) response.body()?.data else null
        } catch (e: Exception) {
            Timber.w(e)
            return@withContext null
        }
    }
}
