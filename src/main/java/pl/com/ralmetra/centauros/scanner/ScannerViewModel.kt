/*
 * Turns scanned barcodes into results for the scanner screen, and each result reaches the screen
 * through LiveData. loadProductAndAdd runs newScan on the IO dispatcher. newScan looks up the
 * code, checks whether scanning is blocked and whether the basket limit is reached, then loads the
 * full product and passes it to onProductNotNullImplementation. That method either opens the
 * product or, after reporting the scan to the shop, adds it to the RalmetraGo basket.
 * loadProductByEan only turns a code into a product id. The scannerMode value and
 * ralmetraGoHelper.shopInformation decide between adding and opening, and a stored preference
 * decides whether slow responses raise the Wi-Fi dialog.
 */
package pl.com.ralmetra.centauros.scanner

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.zxing.BarcodeFormat
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.basic.helpers.localization.Location
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.ListPlusDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao
import pl.com.ralmetra.centauros.dashboard.domain.shop.ObserveNearestShopUseCase
import pl.com.ralmetra.centauros.productV2.model.OperationState
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface
import pl.com.ralmetra.centauros.scanner.model.ProductScanner
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper
import retrofit2.Response
import timber.log.Timber

class ScannerViewModel @Inject constructor(
    val productDaoV5: ProductDaoV5,
    val deliveryHelper: DeliveryHelper,
    val ralmetraGoHelper: RalmetraGoHelperInterface,
    val analyticsHelper: AnalyticsHelper,
    val productAddingActionManager: ProductAddingActionManager,
    val observeNearestShopUseCase: ObserveNearestShopUseCase,
    val takeAndGoMessagesHelper: TakeAndGoMessagesHelper,
    val takeAndGoDao: TakeAndGoDao,
    val preferencesHelper: PreferencesHelper,
    val listPlusDao: ListPlusDao,
    var availabilityHelper: ProvidersAvailabilityHelper,
    var locationHelper: LocationHelper
) : RalmetraViewModel() {
    /**
     * Written only by setCurrentLocation.
     */
    private var currentUserLocation: android.location.Location? = null
    var subscribe: Disposable? = null
    /**
     * Starts in RalmetraGo mode, so a scan adds to the basket unless the screen switches to
     * ViewProduct or no shop is known.
     */
    val scannerMode = MutableLiveData<ScannerMode>(ScannerMode.RalmetraGo)
    var screenName: String = "Skaner"
    private val promotionListProductsLiveData = MutableLiveData<List<SliderProduct>>()
    val showWifiDialogLiveData = MutableLiveData<Boolean>()

    init {
        // Runs once when the view model is created, before any scan.
        getPromotionItem()
    }

    /**
     * Keeps the first six promotion products for the virtual shop. A body or data that is null
     * stores null, and a request that throws is only logged, so the stored list stays unset.
     */
    private fun getPromotionItem() {
        viewModelScope.launch {
            try {
                val response = productDaoV5.getPromotionProducts(deliveryHelper.getVirtualShopNumber())
                promotionListProductsLiveData.value = response.body()?.data?.take(6)
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }


    /**
     * Returns a new stream for each scan. Progress is posted at once, and the background coroutine
     * later posts one or more results into the same stream.
     */
    fun loadProductAndAdd(context: Context, ean: String): LiveData<ScannedResponse> {
        val responseLiveData = MediatorLiveData<ScannedResponse>()
        responseLiveData.postValue(ScannedResponse.Progress)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // A true result means newScan has already posted its final answer. The early
                // return only skips the rest of this try block.
                if (newScan(ean, responseLiveData, context)) return@launch
            } catch (e: Exception) {
                // Any exception, including the cast failure on a null body in newScan, is first
                // checked against the network state. The generic DownloadError is posted only when
                // a network is present or the connectivity service is missing.
                if (checkInternetNoConnection(context, responseLiveData)) return@launch
                responseLiveData.postValue(ScannedResponse.DownloadError("Wystąpił błąd przy skanowaniu"))
            }
        }
        return responseLiveData
    }

    private fun checkInternetNoConnection(
        context: Context,
        responseLiveData: MediatorLiveData<ScannedResponse>
    ): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (cm != null) {
            return checkConnection(cm, responseLiveData)
        }
        return false
    }

    private fun checkConnection(
        cm: ConnectivityManager,
        responseLiveData: MediatorLiveData<ScannedResponse>
    ): Boolean {
        // A missing active network counts as offline. When the Wi-Fi request preference is exactly
        // false, the error carries an empty message; when it is true or null, the error carries
        // the full text.
        if (cm.activeNetwork == null) {
            val message = if (preferencesHelper.ralmetraGoWiFiRequest == false) {
                ""
            } else "Skaner potrzebuje Internetu! Sprawdź transfer danych albo połącz się z WiFi\n"
            responseLiveData.postValue(ScannedResponse.DownloadError(message))
            return true
        }
        return false
    }

    /**
     * Posts its outcome into responseLiveData and may throw; the caller handles network and
     * generic errors.
     */
    private suspend fun newScan(
        ean: String,
        responseLiveData: MediatorLiveData<ScannedResponse>,
        context: Context
    ): Boolean {
        val scannedProductV5 = productDaoV5.getScannedProductV4Deferred(ean).await()
        // Each of the two network responses in this method is timed, so either one may raise the
        // Wi-Fi dialog.
        checkTimeAndAskForWiFi(scannedProductV5)
        if (scannedProductV5.isSuccessful.not()) {
            responseLiveData.postValue(ScannedResponse.NoProductAtAll)
            return false
        }
        // The cast fails with an exception when the body or its data is null, and that exception
        // goes to the catch block in loadProductAndAdd.
        val productScanner = scannedProductV5.body()?.data as ProductScanner
        if (productScanner.status == "ScanningDisabled") {
            analyticsHelper.logEvent(AnalyticsEvents.WrongEan(ean))
            responseLiveData.postValue(ScannedResponse.NoProduct)
            return true
        }
        val productId = productScanner.productId
        // Loads the basket rules for the product in the virtual shop. If this request is
        // unsuccessful, the limit check is skipped and the scan goes on.
        val product = listPlusDao.rgoProductConfig(
            productId,
            deliveryHelper.getVirtualShopNumber()
        ).await()

        if (product.isSuccessful) {
            val productQuantity = ralmetraGoHelper.getItemById(productId)?.quantity ?: 0
            // A missing maxProductQuantity falls back to 0, and then any quantity counts as full.
            // For example, with 3 in the basket and a maximum of 3, 3 >= 3 holds, so StockFull is
            // posted and the product is not loaded.
            if (productQuantity >= (product.body()?.data?.maxProductQuantity ?: 0)) {
                val message = product.body()?.data.run {
                    // Explosive products show the server's own text, or an empty string if it has
                    // none. Every other product shows the shared resource message.
                    if (this?.isExplosive == true) {
                        this.quantityExceededMessage ?: ""
                    } else context.resources.getString(R.string.rgo_stock_max_message)
                }
                responseLiveData.postValue(ScannedResponse.StockFull(message))
                return true
            }
        }
        val shopNumber =
            ralmetraGoHelper.shopInformation?.shopNumber ?: deliveryHelper.getVirtualShopNumber()
        val productV5 =
            productDaoV5.getProductsByIdsResponse(
                shopNumber,
                arrayListOf(productId)
            )
        checkTimeAndAskForWiFi(productV5)
        val sliderProduct = productV5.body()?.data?.firstOrNull()?.parseToSliderProduct()
        // Only the first product in the response is used. A missing product posts NoProduct.
        sliderProduct?.let { onProductNotNullImplementation(it, responseLiveData, context) }
            ?: responseLiveData.postValue(ScannedResponse.NoProduct)
        return false
    }

    private fun onProductNotNullImplementation(
        product: SliderProduct,
        responseLiveData: MediatorLiveData<ScannedResponse>,
        context: Context
    ) {
        // Only RalmetraGo mode with a known shop adds to the basket; every other case opens the
        // product.
        if (scannerMode.value == ScannerMode.RalmetraGo && ralmetraGoHelper.shopInformation != null) {
            analyticsHelper.logEvent(AnalyticsEvents.RGOItemScan(product.id.toString()))
            // The basket update runs in the callback, after the scan report finishes or fails.
            productScannedInShop(product) {
                viewModelScope.launch {
                    val liveData = ralmetraGoHelper.addOrRemoveProduct(product.id, true)
                    // Forwards every state the add operation reports, so one scan can post
                    // Progress several times before its final result.
                    responseLiveData.addSource(liveData) {
                        when (it?.state) {
                            OperationState.SUCCESS -> responseLiveData.postValue(
                                ScannedResponse.ProductAdded(
                                    product
                                )
                            )
                            OperationState.FAILED -> responseLiveData.postValue(ScannedResponse.NoProduct)
                            OperationState.WORKING -> responseLiveData.postValue(ScannedResponse.Progress)
                            OperationState.LIST_FULL -> responseLiveData.postValue(
                                ScannedResponse.StockFull(
                                    context.resources.getString(R.string.rgo_stock_max_message)
                                )
                            )
                            else -> {
                                Timber.d("Unknown state")
                            }
                        }
                    }
                }
            }
        } else responseLiveData.postValue(ScannedResponse.OpenProduct(product))
    }

    /**
     * Reports the scan to the shop and then runs the function. The call sits in finally, so the
     * product is still added when the report throws. Shop number 0 is sent when no shop is known.
     */
    private fun productScannedInShop(product: SliderProduct, function: () -> Unit) {
        viewModelScope.launch {
            try {
                takeAndGoDao.productScannedInShop(
                    product.id,
                    ralmetraGoHelper.shopInformation?.shopNumber ?: 0
                )
            } catch (e: Exception) {
                Timber.w(e)
            } finally {
                function.invoke()
            }
        }
    }

    /**
     * Results that loadProductAndAdd can post. NoProductAtAll means the code lookup itself was
     * unsuccessful, while NoProduct covers blocked scanning, a missing product and a failed add.
     */
    sealed class ScannedResponse {
        object Progress : ScannedResponse()
        object NoProduct : ScannedResponse()
        object NoProductAtAll : ScannedResponse()
        class ProductAdded(val sliderProduct: SliderProduct) : ScannedResponse()
        class OpenProduct(val sliderProduct: SliderProduct) : ScannedResponse()
        class DownloadError(val message: String) : ScannedResponse()
        class StockFull(val message: String? = null) : ScannedResponse()
    }

    /**
     * Copies only the latitude and longitude into a platform Location object.
     */
    fun setCurrentLocation(location: Location) {
        currentUserLocation = android.location.Location("A").apply {
            longitude = location.longitude
            latitude = location.latitude
        }
    }

    /**
     * Acts only when the Wi-Fi request preference is exactly false. It measures the time from
     * request sent to response received, so a request sent at 1000 ms and answered at 3500 ms
     * takes 2500 ms, which is above 2000, and true is posted. Each faster response posts false,
     * which can replace an earlier true.
     */
    private fun checkTimeAndAskForWiFi(execute: Response<*>) {
        Timber.v("checkTimeAndAskForWiFi start \n ${preferencesHelper.ralmetraGoWiFiRequest}")
        if (preferencesHelper.ralmetraGoWiFiRequest == false) {
            Timber.v("checkTimeAndAskForWiFi inside")
            val millis = execute.raw().receivedResponseAtMillis - execute.raw().sentRequestAtMillis
            Timber.v(
                "checkTimeAndAskForWiFi\n ${execute.raw().receivedResponseAtMillis}\n " +
                        "${execute.raw().sentRequestAtMillis} \n ${(
                                execute.raw().receivedResponseAtMillis -
                                        execute.raw().sentRequestAtMillis
                                )} "
            )
            showWifiDialogLiveData.postValue(millis > 2000)
        }
    }


    /**
     * Chooses between adding a scanned product to the basket and only showing it.
     */
    sealed class ScannerMode {
        object RalmetraGo : ScannerMode()
        object ViewProduct : ScannerMode()
    }

    /**
     * Resolves a code to a product id without changing the basket.
     */
    fun loadProductByEan(
        value: String,
        format: BarcodeFormat
    ): LiveData<ScannerResultResponse> {
        val responseLiveData = MediatorLiveData<ScannerResultResponse>()
        viewModelScope.launch {
            var productId: Int = -1
            try {
                // EAN-13 and EAN-8 codes are looked up on the server. Every other format is parsed
                // locally by ScannerHelper. Either way, a missing id becomes -1.
                if (format == BarcodeFormat.EAN_13 || format == BarcodeFormat.EAN_8)
                    productId = productDaoV5.getScannedProductV4Suspend(value).body()?.data?.productId ?: -1
                else productId = ScannerHelper.getProductIdFromDan(value)?.toInt() ?: -1
                // Progress is posted just before the result. Because postValue delivers only the
                // latest pending value, an observer may see only the result.
                responseLiveData.postValue(ScannerResultResponse.Progress)
                // Only ids above zero count as found, so -1 and 0 both give NoProduct.
                if (productId > 0)
                    responseLiveData.postValue(ScannerResultResponse.ProductResult(productId.toString()))
                else responseLiveData.postValue(ScannerResultResponse.NoProduct)
            } catch (e: Exception) {
                Timber.w(e)
                responseLiveData.postValue(ScannerResultResponse.NoProduct)
            }
        }
        return responseLiveData
    }

    /**
     * Results of loadProductByEan. The product id is carried as a string.
     */
    sealed class ScannerResultResponse {
        data object Progress : ScannerResultResponse()
        data object NoProduct : ScannerResultResponse()
        class ProductResult(val productId: String) : ScannerResultResponse()
    }


}
