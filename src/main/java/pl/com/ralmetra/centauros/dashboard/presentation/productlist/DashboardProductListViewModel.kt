/*
 * Loads a dashboard product list by card id, refreshes stock data in each of its optional product
 * groups, and publishes the outcome as LiveData view state. The state starts as Loading, and
 * loadDetails replaces it with either the details or Error. The add and remove methods pass the
 * shown products' ids to the injected ProductAddingActionManager.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.productlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.utils.baseExceptionHandler
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.dashboard.domain.model.ProductsListsElements
import pl.com.ralmetra.centauros.dashboard.domain.productlist.DashboardProductStockUseCase
import pl.com.ralmetra.centauros.dashboard.domain.productlist.ProductListRepository
import pl.com.ralmetra.centauros.productV2.model.ProductOperation
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import timber.log.Timber
import javax.inject.Inject

class DashboardProductListViewModel @Inject constructor(
    private val productListRepository: ProductListRepository,
    val productAddingActionManager: ProductAddingActionManager,
    private val dashboardProductStockUseCase: DashboardProductStockUseCase
) : ViewModel() {

    /**
     * Loading is the starting state, and Error carries no cause, so the UI cannot tell failures
     * apart.
     */
    sealed class ProductListDetailsViewState {
        object Loading : ProductListDetailsViewState()
        data class ShowProductListDetails(val data: ProductsListsElements) :
            ProductListDetailsViewState()

        object Error : ProductListDetailsViewState()
    }

    /**
     * Seeded with Loading so observers get a value before loadDetails runs; only loadDetails
     * writes it afterwards.
     */
    private val mutableViewState =
        MutableLiveData<ProductListDetailsViewState>(ProductListDetailsViewState.Loading)
    val viewState: LiveData<ProductListDetailsViewState> = mutableViewState

    fun loadDetails(cardId: String) {
        // Each call starts its own coroutine, so overlapping calls each set the state when they
        // finish.
        viewModelScope.launch(baseExceptionHandler) {
            mutableViewState.value = try {
                // A null group stays null; a non-null group is copied with only its item list
                // swapped for the stock-updated one, and other fields stay as fetched.
                productListRepository.getElements(cardId)
                    .let { productList ->
                        productList.copy(
                            setOfProducts = productList.setOfProducts?.let { setOfProducts ->
                                setOfProducts.copy(setOfProductsItems = dashboardProductStockUseCase.updateProductStock(setOfProducts.setOfProductsItems))
                        },
                            additionalProducts = productList.additionalProducts?.let { additionalProducts ->
                                additionalProducts.copy(products = dashboardProductStockUseCase.updateProductStock(additionalProducts.products))
                        },
                            perfectWith = productList.perfectWith?.let { perfectWith ->
                                perfectWith.copy(products = dashboardProductStockUseCase.updateProductStock(perfectWith.products))
                        })
                    }
                    .let(ProductListDetailsViewState::ShowProductListDetails)
            } catch (e: Exception) {
                // Any Exception from the fetch or the stock update is logged as a warning and
                // becomes Error.
                Timber.w(e)
                ProductListDetailsViewState.Error
            }
        }
    }

    /**
     * Only product ids are passed on, tagged with the DASHBOARD_PRODUCT_LIST screen type and the
     * caller's screen name; the manager supplies the returned LiveData.
     */
    fun addItemsToListPlus(webApiViewProvider: WebApiViewProvider, listOfProducts: List<DashboardProduct>,screenName: String): LiveData<ProductOperation> =
        productAddingActionManager.addProductList(webApiViewProvider, listOfProducts.map { it.id },ScreenType.DASHBOARD_PRODUCT_LIST,screenName)

    /**
     * Mirrors addItemsToListPlus but removes the same ids through the manager.
     */
    fun removeItemsFromListPlus(webApiViewProvider: WebApiViewProvider, listOfProducts: List<DashboardProduct>,screenName: String): LiveData<ProductOperation> =
        productAddingActionManager.removeProductList(webApiViewProvider, listOfProducts.map { it.id },ScreenType.DASHBOARD_PRODUCT_LIST,screenName)
}
