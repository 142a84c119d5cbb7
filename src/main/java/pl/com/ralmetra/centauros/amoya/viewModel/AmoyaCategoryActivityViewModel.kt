/*
 * Loads the data for one Amoya category screen and exposes it as three LiveData streams: the
 * category's rituals, the products recommended for it, and related rituals that can be filtered by
 * type. loadData stores the category and starts three independent coroutines in viewModelScope.
 * Each coroutine posts Loading, then either a result or Error, to its own stream. Related rituals
 * are kept in fullList, so applyFilter can re-filter them locally without another request.
 * loadData must run first, because every request reads the lateinit category.
 */
package pl.com.ralmetra.centauros.amoya.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.amoya.model.AmoyaCategory
import pl.com.ralmetra.centauros.amoya.model.AmoyaRitual
import pl.com.ralmetra.centauros.amoya.model.ProductResponse
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.AmoyaDao
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase
import timber.log.Timber
import javax.inject.Inject

class AmoyaCategoryActivityViewModel @Inject constructor(
    val amoyaDao: AmoyaDao,
    val productAddingActionManager: ProductAddingActionManager,
    val deliveryHelper: DeliveryHelper,
    val loadProductsUseCase: LoadProductsUseCase
) : RalmetraViewModel() {

    /**
     * Each sealed hierarchy models the state of one stream, and observers tell the states apart
     * with when. The related stream also has Empty, for a successful reply that contains no
     * rituals.
     */
    sealed class ViewState {
        data class RitualsDataLoaded(val rituals: List<AmoyaRitual>) : ViewState()
        object Error : ViewState()
        object Loading : ViewState()
    }

    sealed class ViewStateProduct {
        data class ProductDataLoaded(val productResponse: ProductResponse) : ViewStateProduct()
        object Error : ViewStateProduct()
        object Loading : ViewStateProduct()
    }

    sealed class ViewStateRelated {
        data class RitualsDataLoaded(val rituals: List<AmoyaRitual>) : ViewStateRelated()
        object Error : ViewStateRelated()
        object Loading : ViewStateRelated()
        object Empty : ViewStateRelated()
    }

    private val _ritualsLiveData = MutableLiveData<ViewState>()
    val ritualsLiveData: LiveData<ViewState> = _ritualsLiveData

    private val _relatedRitualsLiveData = MutableLiveData<ViewStateRelated>()
    val relatedRitualsLiveData: LiveData<ViewStateRelated> = _relatedRitualsLiveData

    private val _productsLiveData = MutableLiveData<ViewStateProduct>()
    val productsLiveData: LiveData<ViewStateProduct> = _productsLiveData

    lateinit var category: AmoyaCategory

    /**
     * Holds the last unfiltered related rituals from the server. A successful related load
     * replaces it, and postFiltered reads it.
     */
    private var fullList: List<AmoyaRitual> = emptyList()

    /**
     * Holds the type used to filter related rituals; null shows the whole list.
     */
    var selectedFilter: String? = null

    private var currentRitualsPage = 1
    private var currentRelatedRitualsPage = 1
    /**
     * Only loadRituals uses this page size; the related request passes its own size.
     */
    private val pageSize = 10
    private val order = "Default"


    /**
     * Starts all three loads in parallel, so their results can arrive in any order. Both ritual
     * loads ask for the first page.
     */
    fun loadData(category: AmoyaCategory) {
        this.category = category

        loadRituals(1)
        loadProducts(category)
        loadRelatedRituals(1)
    }

    private fun loadRituals(page: Int) {
        viewModelScope.launch {
            try {
                // postValue hands the value to the main thread. If several values are posted
                // before the main thread dispatches them, only the last one is delivered.
                _ritualsLiveData.postValue(ViewState.Loading)
                val response = amoyaDao.getAmoyaRituals(category.id, pageSize, page, order)
                if (response.isSuccessful) {
                    // A missing body or ritual list posts null
                    _ritualsLiveData.postValue(
                        response.body()?.rituals?.let { ViewState.RitualsDataLoaded(rituals = it) }
                    )
                } else {
                    _ritualsLiveData.postValue(ViewState.Error)
                }
            } catch (e: Exception) {
                Timber.w(e)
                _ritualsLiveData.postValue(ViewState.Error)
            }
        }
    }

    private fun loadProducts(category: AmoyaCategory) {
        viewModelScope.launch {
            try {
                _productsLiveData.postValue(ViewStateProduct.Loading)
                // Sends the shop number from DeliveryHelper as a string, so the product list
                // depends on the currently selected shop.
                val response = amoyaDao.getProductsByCategory(category.id, deliveryHelper.getSelectedShopNumber().toString())
                if (response.isSuccessful) {
                    val products = response.body()
                    if (products != null) {
                        // Both recommended lists go through updateProductsAvailability before the
                        // response is posted to observers.
                        loadProductsUseCase.updateProductsAvailability(products.recommendedProducts)
                        loadProductsUseCase.updateProductsAvailability(products.recommendedOtherProducts)
                        _productsLiveData.postValue(
                            ViewStateProduct.ProductDataLoaded(
                                productResponse = products
                            )
                        )
                    }
                } else {
                    _productsLiveData.postValue(ViewStateProduct.Error)
                }
            } catch (e: Exception) {
                Timber.w(e)
                _productsLiveData.postValue(ViewStateProduct.Error)
            }
        }
    }

    /**
     * page defaults to currentRelatedRitualsPage, which starts at 1. If category was never set,
     * reading category.id throws inside the try block, so Error is posted.
     */
    fun loadRelatedRituals(page: Int = currentRelatedRitualsPage) {
        viewModelScope.launch {
            try {
                _relatedRitualsLiveData.postValue(ViewStateRelated.Loading)
                // Asks for 32 rituals without a filter, then filters locally.
                val response = amoyaDao.getAmoyaRelatedRituals(category.id, 32, page, null)
                if (response.isSuccessful) {
                    // A missing body counts as an empty list, which posts Empty rather than Error.
                    fullList = response.body()?.rituals ?: emptyList()

                    if (fullList.isEmpty()) {
                        _relatedRitualsLiveData.postValue(ViewStateRelated.Empty)
                    } else {
                        postFiltered()
                    }
                } else {
                    _relatedRitualsLiveData.postValue(ViewStateRelated.Error)
                }
            } catch (e: Exception) {
                Timber.w(e)
                _relatedRitualsLiveData.postValue(ViewStateRelated.Error)
            }
        }
    }

    /**
     * Changes the filter and re-posts from the cached fullList without a request. If no related
     * rituals have loaded yet, this posts RitualsDataLoaded with an empty list.
     */
    fun applyFilter(type: String?) {
        selectedFilter = type
        postFiltered()
    }

    /**
     * Matching ignores case, so the filter "abc" keeps rituals whose additional.type is "ABC". A
     * filter that matches nothing posts an empty loaded list, not Empty.
     */
    private fun postFiltered() {
        val filtered =
            if (selectedFilter == null) fullList
            else fullList.filter { it.additional.type.equals(selectedFilter, ignoreCase = true) }

        _relatedRitualsLiveData.postValue(ViewStateRelated.RitualsDataLoaded(filtered))
    }
}
