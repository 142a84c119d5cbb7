/*
 * Drives a scan-and-go basket screen by sending the helper's locally held items to the backend for
 * pricing, then asking for a checkout summary, and finally placing an order. Data moves in a
 * chain: getRalmetraGoSummary fills ralmetraGoSummary, getSummaryRGO reads that value to fill
 * takeAndGoInformation, and saveOrderAlcohol builds its order from takeAndGoInformation, so the
 * three are meant to run in that order. Progress and failures are published through the shared
 * mutableViewState. Each backend answer also goes through checkTimeAndAskForWiFi, which can
 * publish the request's round-trip time.
 */
package pl.com.ralmetra.centauros.ralmetraGo

import android.provider.Settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pl.com.ralmetra.centauros.basic.CentaurosApp
import pl.com.ralmetra.centauros.basic.Const
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.model.ProductBarTutorialHelper
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.CouponsDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ListPlusDao
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao
import pl.com.ralmetra.centauros.coupon.model.Coupon
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.productV2.model.ProductOperation
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface
import pl.com.ralmetra.centauros.ralmetraGo.model.RalmetraGoCartItemsRequestBody
import pl.com.ralmetra.centauros.ralmetraGo.model.RalmetraGoCartItemsSummaryResponse
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import pl.com.ralmetra.centauros.takeAndGo.basic.model.CartItemsSummaryResponse
import pl.com.ralmetra.centauros.takeAndGo.model.Product
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoOrderBody
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoOrderProduct
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoOrderResponse
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoSummaryBody
import pl.com.ralmetra.centauros.takeAndGo.payment.model.TakeAndGoPayment

import retrofit2.Response

import timber.log.Timber

class RalmetraGoViewModel @Inject constructor(
    val loginHelper: LoginHelper,
    val listPlusDao: ListPlusDao,
    val ralmetraGoHelper: RalmetraGoHelperInterface,
    val productBarTutorialHelper: ProductBarTutorialHelper,
    val takeAndGoDao: TakeAndGoDao,
    val couponsDao: CouponsDao,
    val favoriteHelper: FavoriteHelper,
    val preferencesHelper: PreferencesHelper,
) : RalmetraViewModel() {

    /**
     * States pushed to mutableViewState; getSummaryRGO reuses Loading instead of Done when the
     * summary reports alcohol.
     */
    sealed class ViewState {
        data object Loading : ViewState()
        data object Done : ViewState()
        data object Error : ViewState()
        data object LocalizationReset : ViewState()
        data object TimeIsOver : ViewState()
    }

    var showDiscounts: Boolean = false

    /**
     * Read-only outside through observeRalmetraGoSummary; getSummaryRGO reads its value directly,
     * so a result still pending from postValue is not seen yet.
     */
    private val ralmetraGoSummary = MutableLiveData<RalmetraGoCartItemsSummaryResponse?>()
    val observeRalmetraGoSummary: LiveData<RalmetraGoCartItemsSummaryResponse?> = ralmetraGoSummary
    val takeAndGoInformation = MutableLiveData<CartItemsSummaryResponse?>()
    val takeAndGoOrderResponse = MutableLiveData<TakeAndGoOrderResponse?>()
    val couponsLiveData = MutableLiveData<List<Coupon>>()
    val wifiRequestTimeLiveData = MutableLiveData<Long>()

    /**
     * Shop number fallbacks differ by call: 0 for cart pricing, -1 for the Ixlera events and 735
     * for the summary and the order.
     */
    var shop = MutableLiveData<ShopInformationV5?>()

    val mutableViewState = MutableLiveData<ViewState>()

    /**
     * The shop must be copied before the first fetch, because getRalmetraGoSummary reads
     * shop.value for the request's shop number.
     */
    init {
        shop.value = ralmetraGoHelper.shopInformation
        getRalmetraGoSummary()
    }

    fun getRalmetraGoSummary(
        sendIxleraStatus: Boolean = false,
        sendIxleraEnterCart: Boolean = false
    ) {
        // When the session time is over, no request is made and only TimeIsOver is posted.
        if (ralmetraGoHelper.isRalmetraGoTimeIsOver()) {
            mutableViewState.postValue(ViewState.TimeIsOver)
            return
        }
        // Uses setValue, so this must run on the main thread; it does not return, so the fetch
        // below still runs and later posts Loading over LocalizationReset.
        if (ralmetraGoHelper.checkLocalizationTimeIsOver()) {
            mutableViewState.value = ViewState.LocalizationReset
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mutableViewState.postValue(ViewState.Loading)
                val allItems = ralmetraGoHelper.getAllItems()
                // The request is sent with an empty discount code list and with shop number 0 when
                // no shop is known.
                val result = takeAndGoDao.getRalmetraGoCartItems(
                    RalmetraGoCartItemsRequestBody(
                        discountCodeProducts = listOf(),
                        items = allItems,
                        shopNumber = shop.value?.shopNumber ?: 0
                    )
                )
                // Timing is checked before the success test, so failed HTTP answers also report
                // their round-trip time.
                checkTimeAndAskForWiFi(result)
                if (result.isSuccessful) {
                    // The let block ends in an if statement and so yields Unit; the elvis branch
                    // runs only when the body itself is null.
                    result.body()?.let {
                        ralmetraGoSummary.postValue(it.data)
                        mutableViewState.postValue(ViewState.Done)
                        if (sendIxleraStatus)
                            IxleraHelper.ralmetraGoCartStatus(
                                ralmetraGoHelper.ralmetraGoUUID,
                                shop.value?.shopNumber ?: -1,
                                it.data
                            )
                        if (sendIxleraEnterCart)
                            IxleraHelper.ralmetraGoEnterCart(
                                ralmetraGoHelper.ralmetraGoUUID,
                                shop.value?.shopNumber ?: -1,
                                it.data
                            )
                    } ?: mutableViewState.postValue(ViewState.Error)
                } else {
                    // Clearing the summary makes a later getSummaryRGO find no items and post
                    // Error.
                    mutableViewState.postValue(ViewState.Error)
                    ralmetraGoSummary.postValue(null)
                }
            } catch (e: Exception) {
                // On an exception the previous summary is kept, and progressLiveData from the base
                // class is set to true.
                Timber.w(e)
                mutableViewState.postValue(ViewState.Error)
                progressLiveData.postValue(true)
            }
        }
    }

    /**
     * Only delegates to the helper and does not refetch the summary, so the priced basket stays
     * stale until getRalmetraGoSummary runs again.
     */
    fun changeItemQuantity(itemId: Int, quantity: Int): LiveData<ProductOperation> {
        return ralmetraGoHelper.changeProductQuantity(itemId, quantity)
    }

    /**
     * Refetches so observers get the server's pricing of the emptied basket.
     */
    fun clearList() {
        ralmetraGoHelper.clearList()
        getRalmetraGoSummary()
    }

    fun getSummaryRGO() {
        // A standalone scope is not cancelled with the ViewModel, so this request can finish after
        // the screen is gone.
        CoroutineScope(Dispatchers.IO).launch {
            mutableViewState.postValue(ViewState.Loading)
            // Unlike getRalmetraGoSummary, a localization timeout here stops the summary request.
            if (ralmetraGoHelper.checkLocalizationTimeIsOver()) {
                mutableViewState.postValue(ViewState.LocalizationReset)
                return@launch
            }
            val androidId = Settings.Secure.getString(
                CentaurosApp.context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            try {
                // Every priced item becomes an id and quantity pair; a missing summary or an empty
                // list ends in Error.
                val product = ralmetraGoSummary.value?.items?.map {
                    Product(it.id, it.quantity)
                }
                if (product.isNullOrEmpty()) {
                    mutableViewState.postValue(ViewState.Error)
                    return@launch
                }
                // A null androidId throws on the non-null assertion inside this try, which posts
                // Error; sngId is null until an earlier summary has supplied one.
                val result = takeAndGoDao.getSummaryV2(
                    TakeAndGoSummaryBody(
                        androidId!!,
                        product,
                        shop.value?.shopNumber ?: 735,
                        takeAndGoInformation.value?.sngId,
                        null,
                        true
                    )
                )
                checkTimeAndAskForWiFi(result)
                if (result.isSuccessful) {
                    val data = result.body()?.data
                    // Set on the main thread, after the Loading posted above: the answer comes on this thread, and a
                    // Done posted while that Loading is still pending would take its place and reach the basket before
                    // takeAndGoInformation, which then opens no payment screen.
                    withContext(Dispatchers.Main) {
                        takeAndGoInformation.value = data
                        // When alcohol is present the state stays Loading, so Done is not emitted
                        // for such baskets.
                        if (data != null && data.hasAlcohol) {
                            mutableViewState.value = ViewState.Loading
                        } else {
                            mutableViewState.value = ViewState.Done
                        }
                    }
                } else {
                    mutableViewState.postValue(ViewState.Error)
                }
            } catch (e: Exception) {
                mutableViewState.postValue(ViewState.Error)
                Timber.w(e)
            }
        }
    }

    /**
     * Builds the order on the calling thread from takeAndGoInformation, then only launches the
     * request, so it returns before the order is sent.
     */
    suspend fun saveOrderAlcohol(shopNumber: Int?) {
        val androidId = Settings.Secure.getString(
            CentaurosApp.context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        val payment = TakeAndGoPayment("", 2, 0, true)
        val products = java.util.ArrayList<TakeAndGoOrderProduct>()
        // Items with quantity zero or less are skipped; quantities 2, 0 and 1 give two order
        // products.
        takeAndGoInformation.value?.let { takeAndGoSummaryResponse ->
            takeAndGoSummaryResponse.items?.forEach { product ->
                if (product.quantity > 0)
                    products.add(
                        TakeAndGoOrderProduct(
                            product.id,
                            product.price.price,
                            product.price.oldPrice,
                            product.quantity
                        )
                    )
            }
        }
        val deviceInfo = "Android " + Const.DEVICE_INFO
        // Missing discounts become an empty list, a missing sngId becomes an empty string and a
        // null shopNumber becomes 735.
        val order = TakeAndGoOrderBody(
            "Android",
            deviceInfo,
            "",
            androidId!!,
            takeAndGoInformation.value?.discounts ?: emptyList(),
            payment,
            products,
            null,
            shopNumber ?: 735,
            takeAndGoInformation.value?.sngId ?: "",
            null,
            Const.BUNDLE_VERSION
        )
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // execute() makes a blocking call, which is why this runs on the IO dispatcher.
                val result = takeAndGoDao.postOrder(order).execute()
                result!!.let {
                    checkTimeAndAskForWiFi(it)
                    if (it.isSuccessful) {
                        // Done is posted before the order response, so a Done observer that reads
                        // takeAndGoOrderResponse.value may still see the older value.
                        mutableViewState.postValue(ViewState.Done)
                        takeAndGoOrderResponse.postValue(result.body()?.data)
                    } else {
                        mutableViewState.postValue(ViewState.Error)
                    }
                }
            } catch (e: Exception) {
                mutableViewState.postValue(ViewState.Error)
                Timber.w(e)
            }
        }
    }

    /**
     * Runs only when the stored preference is exactly false; the time is the OkHttp receive time
     * minus the send time, so sent at 1000 and received at 1350 posts 350 ms.
     */
    private fun checkTimeAndAskForWiFi(result: Response<*>) {
        Timber.v("checkTimeAndAskForWiFi start \n ${preferencesHelper.ralmetraGoWiFiRequest}")
        if (preferencesHelper.ralmetraGoWiFiRequest == false) {
            Timber.v("checkTimeAndAskForWiFi inside")
            val requestTime = result.raw().receivedResponseAtMillis - result.raw().sentRequestAtMillis
            Timber.v("checkTimeAndAskForWiFi\n ${result.raw().receivedResponseAtMillis}\n ${result.raw().sentRequestAtMillis} \n ${result.raw().receivedResponseAtMillis - result.raw().sentRequestAtMillis} ")
            wifiRequestTimeLiveData.postValue(requestTime)
        }
    }

    fun loadCoupons() {
        // viewModelScope runs on the main dispatcher, so setting the value directly is allowed
        // here.
        viewModelScope.launch {
            try {
                // A null body or a null value gives an empty list, and an exception leaves the
                // previous coupons in place.
                couponsLiveData.value = (couponsDao.loadCoupons()
                    .body()?.value as List<Coupon>?)?.toMutableList() ?: mutableListOf()
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }
}
