/*
 * Loads a product and the shop with the given number and exposes the result as a single ViewState
 * stream. Loading is posted at once. A coroutine then fetches the product and after that the shop,
 * and posts either ShowProduct with both of them or Error.
 */
package pl.com.ralmetra.centauros.notifications.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.ShopDaoV5
import pl.com.ralmetra.centauros.delivery.model.ShopInformationV5
import pl.com.ralmetra.centauros.productV2.model.Product

class ProductAvailabilityNotificationViewModel @Inject constructor(
    val productDaoV5: ProductDaoV5,
    val shopDaoV5: ShopDaoV5,
) : RalmetraViewModel() {
    private val _viewStateLiveData = MutableLiveData<ViewState>()
    /**
     * Read-only view of the state: for each loadData call, observers see Loading followed by
     * exactly one of ShowProduct or Error.
     */
    val viewStateLiveData: LiveData<ViewState> = _viewStateLiveData

    fun loadData(productId: Int, shopNumber: Int) {
        _viewStateLiveData.postValue(ViewState.Loading)
        viewModelScope.launch {
            try {
                // The shop request starts only after this one returns, so an exception here skips
                // it and goes straight to Error.
                val productResponse = productDaoV5.getSingleProductAsync(productId, shopNumber)
                val product = productResponse.data
                val shopResponse = shopDaoV5.loadShopByNumberAsync(shopNumber)
                val shop = shopResponse.body()?.data
                // A null shop posts Error.
                if (shop == null) _viewStateLiveData.postValue(ViewState.Error)
                shop?.let {
                    // If the product data is null, the !! throws NullPointerException, which the
                    // catch below turns into Error.
                    _viewStateLiveData.postValue(ViewState.ShowProduct(product!!, it))
                }
            } catch (e: Exception) {
                _viewStateLiveData.postValue(ViewState.Error)
            }
        }
    }

    sealed class ViewState {
        object Loading : ViewState()
        class ShowProduct(val product: Product, val shopInformationV5: ShopInformationV5) : ViewState()
        object Error : ViewState()
    }
}
