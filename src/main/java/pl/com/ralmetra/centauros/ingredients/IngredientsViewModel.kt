/*
 * Loads one ingredient's details and a paged, filtered product grid for it, publishing both
 * through LiveData. getIngredientDetails works on its own, while getProductForIngredients stores
 * the filters, loads a page, posts the available filters and then hands off to
 * refreshProductsAvailabilityInBrandZone. That refresh reads the page through the shared
 * ingredientGridProducts field, updates availability and posts the grid items, so it always shows
 * the most recently stored page.
 */
package pl.com.ralmetra.centauros.ingredients

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.ingredients.model.IngredientResponse
import pl.com.ralmetra.centauros.ingredients.model.IngredientTab
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import pl.com.ralmetra.centauros.search.model.GridProducts
import pl.com.ralmetra.centauros.searchV6.model.Filters
import pl.com.ralmetra.centauros.searchV6.model.GridItems
import pl.com.ralmetra.centauros.searchV6.model.Item
import pl.com.ralmetra.centauros.searchV6.model.toGridProducts
import pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase
import pl.com.ralmetra.centauros.filterV6.usecase.LoadProductsUseCase as LoadProductsUseCaseV6

class IngredientsViewModel @Inject constructor(
    val productDaoV5: ProductDaoV5,
    val favoriteHelper: FavoriteHelper,
    val deliveryHelper: DeliveryHelper,
    val loadProductsFromIxleraUseCase: LoadProductsUseCase,
    val loadProductsUseCase: LoadProductsUseCaseV6,
    val productAddingActionManager: ProductAddingActionManager
) : RalmetraViewModel() {

    /**
     * Last loaded page; becomes null whenever a load returns no data.
     */
    var ingredientGridProducts: GridProducts? = null
    /**
     * Assigned only by getIngredientDetails; reading it before that call throws.
     */
    lateinit var ingredientName: String
    var selectedTab: IngredientTab? = null
    val ingredientLiveData = MutableLiveData<IngredientResponse>()
    val ingredientItemsGridLiveData = MutableLiveData<GridItems>()
    /**
     * Current filters, reused by later page loads that pass no container.
     */
    var filterContainer: FilterContainer = FilterContainer()
    val availableFiltersLiveData: MutableLiveData<Filters> = MutableLiveData(Filters())

    /**
     * Runs on viewModelScope's main dispatcher; both an unsuccessful response and any thrown
     * exception end in onError, while a successful body is posted even if null.
     */
    fun getIngredientDetails(ingredientName: String, onError: () -> Unit) {
        this.ingredientName = ingredientName
        viewModelScope.launch {
            try {
                val response = productDaoV5.getIngredient(ingredientName)
                if (response.isSuccessful) {
                    ingredientLiveData.postValue(response.body())
                } else {
                    onError()
                }
            } catch (exception: Exception) {
                onError()
            }
        }
    }

    /**
     * Passing null keeps the previous filters, so paging only needs a new page number; each page
     * asks for 24 products.
     */
    fun getProductForIngredients(filterContainer: FilterContainer? = null, productPage: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            progressLiveData.postValue(true)
            try {
                filterContainer?.also {
                    this@IngredientsViewModel.filterContainer = it
                }

                // A null result or null data yields null here, clearing the stored page and
                // posting null filters.
                val response = loadProductsUseCase.invokeWithFilter(
                    productPage,
                    24,
                    this@IngredientsViewModel.filterContainer
                )?.data?.toGridProducts()
                this@IngredientsViewModel.ingredientGridProducts = response
                availableFiltersLiveData.postValue(ingredientGridProducts?.filters)
                // Starts its own coroutine, which reads the page just stored above.
                refreshProductsAvailabilityInBrandZone()
            } catch (e: Exception) {
                e.printStackTrace()
                progressLiveData.postValue(false)
            }
        }
    }

    fun refreshProductsAvailabilityInBrandZone() {
        viewModelScope.launch(Dispatchers.IO) {
            // With no page loaded, an empty grid with 0 pages and 0 total count is posted.
            val products = ingredientGridProducts?.products ?: listOf()

            // Availability is updated before the items are built from the same list.
            loadProductsFromIxleraUseCase.updateProductsAvailability(products)
            ingredientItemsGridLiveData.postValue(
                GridItems(
                    products.map {
                        Item(it)
                    },
                    ingredientGridProducts?.totalPages ?: 0,
                    ingredientGridProducts?.totalCount ?: 0,
                    ingredientGridProducts?.spellCheckHint
                )
            )
        }
    }
}
