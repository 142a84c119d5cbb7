/*
 * Loads one offline receipt's details through the DAO and publishes them to observers as Loading,
 * then Success or Empty. It can also send a receipt's product ids to the adding manager. loadData
 * runs in viewModelScope, so its work stops when the view model is cleared.
 */
package pl.com.ralmetra.centauros.shoppingOffline.viewModel

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import pl.com.ralmetra.centauros.basic.analytics.ScreenType as AddSource

import kotlinx.coroutines.launch

import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager

import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.OfflineReceiptsHistoryDao
import pl.com.ralmetra.centauros.shoppingOffline.model.ProductsOffline
import pl.com.ralmetra.centauros.shoppingOffline.model.ShoppingOfflineOrderDetailsHistoryModel

class ShoppingOfflineOrderDetailsHistoryViewModel @Inject constructor(
    val offlineReceiptsHistoryDao: OfflineReceiptsHistoryDao,
    private val productAddingActionManager: ProductAddingActionManager
) : BaseViewModel() {

    private val mutableState = MutableLiveData<OrderDetailsState>()
    val state: LiveData<OrderDetailsState> = mutableState
    /**
     * Passed unchanged to addProductList, so set it before calling addProductsToCart.
     */
    var source = ""

    sealed class OrderDetailsState {
        object Loading : OrderDetailsState()
        object Empty : OrderDetailsState()
        data class Success(val orderDetails : ShoppingOfflineOrderDetailsHistoryModel) : OrderDetailsState()
    }

    fun addProductsToCart(products: List<ProductsOffline>) {
        // Only ids are sent, in list order, and duplicates are kept.
        val productsIdList = products.map { it.id }
        // If webApiViewProvider is null, nothing is added and no error is raised.
        webApiViewProvider?.run {
            productAddingActionManager.addProductList(
                this, productsIdList, AddSource.DASHBOARD_HOME, source
            )
        }
    }

    fun loadData(orderId: Long) {
        viewModelScope.launch {
            try {
                // postValue keeps only the latest pending value, so a fast result can replace
                // Loading before observers see it.
                mutableState.postValue(OrderDetailsState.Loading)
                offlineReceiptsHistoryDao.getReceiptDetails(orderId).run {
                    if (data != null) {
                        mutableState.postValue(OrderDetailsState.Success(data!!))
                    } else {
                        mutableState.postValue(OrderDetailsState.Empty)
                    }
                }
            } catch (e: Exception) {
                // A failing DAO call shows the same Empty state as a receipt with no data.
                mutableState.postValue(OrderDetailsState.Empty)
            }
        }
    }
}
