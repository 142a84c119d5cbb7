/*
 * Loads one dashboard card's product lists by card id, refreshes stock on each of its three
 * optional product sections, and publishes the result as view state for the screen to observe.
 * loadDetails is the only writer of that state, which moves from Loading to either ShowContent or
 * Error. Each call launches a new coroutine without cancelling earlier ones, so if calls overlap,
 * the last one to finish decides the state. The add and remove methods hand back the manager's
 * LiveData directly and never touch the view state.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.imagewithlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import javax.inject.Inject
import timber.log.Timber
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.utils.baseExceptionHandler
import pl.com.ralmetra.centauros.basic.webApi.WebApiViewProvider
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.dashboard.domain.model.ProductsListsElements
import pl.com.ralmetra.centauros.dashboard.domain.productlist.DashboardProductStockUseCase
import pl.com.ralmetra.centauros.dashboard.domain.productlist.ProductListRepository
import pl.com.ralmetra.centauros.productV2.model.ProductOperation
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager

class DashboardImageWithListViewModel @Inject constructor(
    private val productListRepository: ProductListRepository,
    val productAddingActionManager: ProductAddingActionManager,
    private val dashboardProductStockUseCase: DashboardProductStockUseCase
) : ViewModel() {

    /**
     * The three states the screen renders; only ShowContent carries data.
     */
    sealed class ImageWithListViewState {
        object Loading : ImageWithListViewState()
        data class ShowContent(val content: ProductsListsElements) : ImageWithListViewState()
        object Error : ImageWithListViewState()
    }

    /**
     * Starts as Loading, so an observer attached before the first load finishes still gets a state
     * to render.
     */
    private val mutableViewState = MutableLiveData<ImageWithListViewState>(
        ImageWithListViewState.Loading
    )
    val viewState: LiveData<ImageWithListViewState> = mutableViewState

    fun loadDetails(
        cardId: String
    ) {

        // viewModelScope runs on the main dispatcher, so assigning LiveData.value below is
        // allowed, and the work is cancelled when the ViewModel is cleared.
        viewModelScope.launch(baseExceptionHandler) {

            try {

                val content = productListRepository.getElements(cardId = cardId)

                // Each section is optional: a null section stays null through ?.copy, and a
                // present one keeps all its fields except its product list, which is replaced by
                // the stock-updated list.
                val actualSetOfProducts = content.setOfProducts?.copy(
                    setOfProductsItems = dashboardProductStockUseCase.updateProductStock(
                        dashboardProducts = content.setOfProducts.setOfProductsItems
                    )
                )
                val actualAdditionalProducts = content.additionalProducts?.copy(
                    products = dashboardProductStockUseCase.updateProductStock(dashboardProducts = content.additionalProducts.products)
                )
                val actualPerfectWith = content.perfectWith?.copy(
                    products = dashboardProductStockUseCase.updateProductStock(dashboardProducts = content.perfectWith.products)
                )

                // Only the three refreshed sections are swapped in; every other field of the
                // fetched content is kept as is.
                val actualContent = content.copy(
                    setOfProducts = actualSetOfProducts,
                    additionalProducts = actualAdditionalProducts,
                    perfectWith = actualPerfectWith
                )

                mutableViewState.value = ImageWithListViewState.ShowContent(
                    content = actualContent
                )

            } catch (e: Exception) {
                // A failed load is logged and published as Error, so the screen leaves Loading.
                Timber.w(e)
                mutableViewState.value = ImageWithListViewState.Error
            }

        }

    }

    fun addItemsToListPlus(
        webApiViewProvider: WebApiViewProvider,
        listOfProducts: List<DashboardProduct>,
        screenName: String
    ): LiveData<ProductOperation> {
        // Only product ids reach the manager; an empty list yields an empty id list, and its
        // handling is left to the manager.
        val ids = listOfProducts.map { it.id }
        return productAddingActionManager.addProductList(
            webApiViewProvider = webApiViewProvider,
            products = ids,
            screenType = ScreenType.DASHBOARD_IMAGE_WITH_LIST,
            screenName = screenName
        )
    }

    fun removeItemsFromListPlus(
        webApiViewProvider: WebApiViewProvider,
        listOfProducts: List<DashboardProduct>,
        screenName: String
    ): LiveData<ProductOperation> {
        // Mirrors addItemsToListPlus, with the same screen type for analytics, but calls the
        // manager's removal path.
        val ids = listOfProducts.map { it.id }
        return productAddingActionManager.removeProductList(
            webApiViewProvider = webApiViewProvider,
            products = ids,
            screenType = ScreenType.DASHBOARD_IMAGE_WITH_LIST,
            screenName = screenName
        )
    }
}
