/*
 * Drives a swipe-to-favorite screen. loadProducts fills the shared product list for a card and
 * publishes view states through LiveData. Each swipe counts itself, logs analytics and
 * IxleraHelper events, removes the product and republishes what remains; swipeRight also stores
 * the favorite and runs a caller callback. Emptying the list publishes NoProducts with a closing
 * summary event, and onCleared sends a leave event in every other state. Swipes rely on
 * loadProducts having filled the list first.
 */
package pl.com.ralmetra.centauros.favoriteSwipe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.dashboard.domain.model.DashboardProduct
import pl.com.ralmetra.centauros.dashboard.domain.productlist.ProductListRepository
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import timber.log.Timber

class FavoriteSwipeViewModel @Inject constructor(
    val productListRepository: ProductListRepository,
    val favoriteHelper: FavoriteHelper,
    val loginHelper: LoginHelper,
    var analyticsHelper: AnalyticsHelper
) : RalmetraViewModel()
{
    /**
     * ProductsLoaded receives this same list instance, so the published list reflects later
     * removals.
     */
    val products = mutableListOf<DashboardProduct>()

    private val _viewStateLiveData = MutableLiveData<FavoriteSwipeViewState>(FavoriteSwipeViewState.Loading)
    val viewStateLiveData: LiveData<FavoriteSwipeViewState> = _viewStateLiveData

    /**
     * Incremented by both swipe directions and not reset by loadProducts.
     */
    var numberOfSwipes = 0
    /**
     * Set only when a load yields products; it is reported together with numberOfSwipes by both
     * the last-item and leave events.
     */
    var productsAtStart = 0

    fun swipeLeft(dashboardProduct: DashboardProduct){
        Timber.i("swipeLeft " + dashboardProduct)
        numberOfSwipes++
        IxleraHelper.skipSliderToFavorite(dashboardProduct.parseToSliderProduct())
        analyticsHelper.logEvent(FavoriteSwipeEvents.TinderPlay(dashboardProduct.id, dashboardProduct.title, "dislike"))
        // If the product is not in the list, nothing is removed, but the swipe has already been
        // counted and its events sent.
        products.remove(dashboardProduct)
        if(products.isNotEmpty()){
            _viewStateLiveData.value = FavoriteSwipeViewState.ProductsLoaded(products)
        } else {
            // Setting NoProducts here also makes onCleared skip the leave event, so only one of
            // the two summary events fires.
            _viewStateLiveData.value = FavoriteSwipeViewState.NoProducts
            sendLastItemEvent()
        }
    }

    private fun sendLastItemEvent() {
        IxleraHelper.sendLastFavoriteSwipeEvent(productsAtStart, numberOfSwipes)
    }

    fun swipeRight(dashboardProduct: DashboardProduct,  addToFavourite:()->Unit?){
        Timber.i("swipeRight " + dashboardProduct)
        favoriteHelper.insertOrUpdateItem(listOf(dashboardProduct.id), true)
        analyticsHelper.logEvent(FavoriteSwipeEvents.TinderPlay(dashboardProduct.id, dashboardProduct.title, "like"))
        numberOfSwipes ++
        addToFavourite()
        IxleraHelper.addToFavorite(dashboardProduct.parseToSliderProduct(), 1, true)
        products.remove(dashboardProduct)
        if(products.isNotEmpty()) {
            _viewStateLiveData.value = FavoriteSwipeViewState.ProductsLoaded(products)
        } else {
            _viewStateLiveData.value = FavoriteSwipeViewState.NoProducts
            sendLastItemEvent()
        }
    }

    fun loadProducts(cardId: String?) {
        viewModelScope.launch {
            // Login is checked before cardId, so a logged-out user sees LoginRequired even with a
            // null card.
            if (!loginHelper.isLoged) {
                _viewStateLiveData.value = FavoriteSwipeViewState.LoginRequired()
                return@launch
            }
            if (cardId == null) {
                _viewStateLiveData.value = FavoriteSwipeViewState.LoadingError
                return@launch
            }
            val productListResponse = productListRepository.getElements(cardId)
            Timber.i("productListRepository " + productListResponse)
            // Cleared first so a reload replaces the list; a null product set or item list leaves
            // it empty and leads to NoProducts.
            products.clear()
            productListResponse.setOfProducts?.setOfProductsItems?.let { products.addAll(it) }
            if(products.isNotEmpty()) {
                // For example, 5 loaded products give productsAtStart 5, which the start event
                // reports.
                productsAtStart = products.size
                IxleraHelper.startSliderToFavorite(productsAtStart)
                _viewStateLiveData.value = FavoriteSwipeViewState.ProductsLoaded(products)
            } else {
                _viewStateLiveData.value = FavoriteSwipeViewState.NoProducts
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The slider was left before all products were swiped
        if(_viewStateLiveData.value !is FavoriteSwipeViewState.NoProducts)
            IxleraHelper.leaveSliderToFavorite(productsAtStart, numberOfSwipes)
    }

    sealed class FavoriteSwipeViewState {
        object Loading : FavoriteSwipeViewState()
        object LoadingError : FavoriteSwipeViewState()
        class LoginRequired : FavoriteSwipeViewState()
        class ProductsLoaded(val products: List<DashboardProduct>) : FavoriteSwipeViewState()
        object NoProducts : FavoriteSwipeViewState()
    }
}
