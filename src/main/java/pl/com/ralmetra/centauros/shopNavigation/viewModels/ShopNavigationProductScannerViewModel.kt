/*
 * Resolves a scanned code to a product and publishes it through roadProduct. An EAN is turned into
 * a product id by a DAO request, and a DAN is converted by ScannerHelper. Both then share one path
 * that loads the product through GetProductUseCase and posts the result.
 */
package pl.com.ralmetra.centauros.shopNavigation.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.productV2.model.Product
import pl.com.ralmetra.centauros.productV2.usecase.GetProductUseCase
import pl.com.ralmetra.centauros.scanner.ScannerHelper
import pl.com.ralmetra.centauros.shopNavigation.utils.ShopNavigationCheckInHelper
import pl.com.ralmetra.centauros.shopNavigation.utils.ShopNavigationHelper
import timber.log.Timber

@HiltViewModel
class ShopNavigationProductScannerViewModel @Inject constructor(
    private val productDaoV5: ProductDaoV5,
    private val productUseCase: GetProductUseCase,
    val availabilityHelper: ProvidersAvailabilityHelper,
    val locationHelper: LocationHelper,
    val shopNavigationHelper: ShopNavigationHelper,
    val shopNavigationCheckInHelper: ShopNavigationCheckInHelper
) : RalmetraViewModel() {

    private val _roadProduct = MutableLiveData<Product?>()
    val roadProduct: LiveData<Product?> get() = _roadProduct

    fun loadRoadToProductByEan(ean: String) {
        loadRoadToProductCommon {
            val productResult = productDaoV5.getScannedProductV4Suspend(ean)
            // A missing body, data or product id becomes -1, which is still passed on to the
            // product lookup.
            productResult.body()?.data?.productId ?: -1
        }
    }

    fun loadRoadToProductByDan(dan: String) {
        loadRoadToProductCommon {
            // A DAN yielding no id likewise becomes -1.
            ScannerHelper.getProductIdFromDan(dan)?.toInt() ?: -1
        }
    }

    /**
     * Each call launches its own coroutine and earlier ones are not cancelled, so with overlapping
     * scans whichever finishes last sets roadProduct.
     */
    private fun loadRoadToProductCommon(getProductId: suspend () -> Int) {
        viewModelScope.launch {
            try {
                val productId = getProductId()
                val product = productUseCase.invokeCoroutine(productId)
                // postValue hands the value to the main thread, and several posts made before
                // delivery collapse into the latest one.
                _roadProduct.postValue(product)
            } catch (ex: Exception) {
                Timber.w(ex)
                // Any exception from the id lookup or the product load is logged and clears the
                // result to null.
                _roadProduct.postValue(null)
            }
        }
    }
}
