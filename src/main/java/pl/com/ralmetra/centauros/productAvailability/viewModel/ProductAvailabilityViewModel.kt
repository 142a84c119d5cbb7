/*
 * Loads a product's shop availability and exposes it to the UI through LiveData. Each load posts
 * inProgress true, runs the request in a coroutine on the IO dispatcher, posts the result, then
 * posts inProgress false. A caught exception is only logged with Timber, so earlier data stays in
 * place. setDistanceToShop changes the loaded availability in place without reposting it.
 * onExpandOpenHoursClicked records which shop's full hours are shown.
 */
package pl.com.ralmetra.centauros.productAvailability.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.viewModels.SingleLiveEvent
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductAvailabilityDao
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.productAvailability.model.ProductAvailability
import pl.com.ralmetra.centauros.productAvailability.model.ProductSingleAvailability
import timber.log.Timber

class ProductAvailabilityViewModel @Inject constructor(
    private val productAvailabilityDao: ProductAvailabilityDao
) : RalmetraViewModel() {

    private val inProgress = MutableLiveData<Boolean>()
    val observeInProgress: LiveData<Boolean> = inProgress

    val currentLocation = SingleLiveEvent<LatLng>()
    val observeMainShop = SingleLiveEvent<ProductSingleAvailability>()

    private val productAvailability = MutableLiveData<ProductAvailability>()
    val observeProductAvailability: LiveData<ProductAvailability> = productAvailability

    private val fullOpenHoursExpanded = MutableLiveData<ShopInformationV5?>()
    val observeFullOpenHoursExpanded: LiveData<ShopInformationV5?> = fullOpenHoursExpanded

    /**
     * A null location sends null latitude and longitude to the DAO; a null query is passed through
     * unchanged.
     */
    fun loadProductAvailability(productId: Int, location: LatLng? = null, query: String? = null) {
        inProgress.postValue(true)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // execute() runs the request synchronously, which is why the block runs on the IO
                // dispatcher.
                val productAvailabilityResponse = productAvailabilityDao.getProductAvailability(
                    productId, query, location?.latitude, location?.longitude
                ).execute()

                if (productAvailabilityResponse.isSuccessful) {
                    // A successful response with an empty body posts nothing, so observers keep
                    // the previous availability.
                    productAvailabilityResponse.body()?.apply {
                        this@ProductAvailabilityViewModel.productAvailability.postValue(this)
                    }
                }
            } catch (e: Exception) {
                Timber.w(e)
            }
            // Runs after success, after an unsuccessful response and after a caught exception, so
            // the progress flag is cleared in each of those cases.
            inProgress.postValue(false)
        }
    }

    fun loadMainShop(shippingDestination: Int, productId: Int) {
        // A shippingDestination of 0 skips the request entirely and leaves inProgress and
        // observeMainShop untouched.
        if (shippingDestination != 0) {
            inProgress.postValue(true)
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val productAvailabilityResponse =
                        productAvailabilityDao.getAsyncSingleProductAvailability(
                            shippingDestination, productId
                        )

                    if (productAvailabilityResponse.isSuccessful) {
                        observeMainShop.postValue(productAvailabilityResponse.body())
                    } else {
                        // An unsuccessful response posts null rather than keeping the last main
                        // shop.
                        observeMainShop.postValue(null)
                    }
                } catch (e: Exception) {
                    Timber.w(e)
                }
                inProgress.postValue(false)
            }
        }
    }

    /**
     * Only the loaded data is changed: nothing happens if no availability has loaded or no shop
     * matches. Only the first match is updated, and productAvailability is not reposted, so
     * observers get no notification.
     */
    fun setDistanceToShop(distance: Double, shopNumber: Int) {
        productAvailability.value?.let { availability ->
            availability.shops
                ?.firstOrNull { non24Shop ->
                    non24Shop.shop.shopNumber == shopNumber
                }?.apply {
                    shop.distance = distance
                }
        }
    }

    fun onExpandOpenHoursClicked(shop: ShopInformationV5?) {
        // value is set rather than posted, so this must run on the main thread; passing null
        // stores null.
        fullOpenHoursExpanded.value = shop
    }

}
