/*
 * Backs the favourites screen, paging favourite products and their categories into LiveData and
 * keeping a product counter in step with adds and removes. loadNextPage fetches one page at a
 * time, gated by canLoad and the page count, then fills in stock levels for the new products.
 * selectCategory and changeCheckPromotion reset paging before reloading from page one. Removals
 * update the list locally and lower the counter, and reaching zero clears the filters and reloads.
 * Work on Dispatchers.IO posts its results, while work in viewModelScope sets values directly.
 */
package pl.com.ralmetra.centauros.favorite.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.model.ProductBarTutorialHelper
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.BasketDao
import pl.com.ralmetra.centauros.favorite.model.AddToFavoriteRequest
import pl.com.ralmetra.centauros.favorite.model.FavoriteCategory
import pl.com.ralmetra.centauros.favorite.model.FavoriteCategoryResponse
import pl.com.ralmetra.centauros.favorite.model.FavoriteProductResponse
import pl.com.ralmetra.centauros.productAvailability.enums.ProductAvailabilityTypes
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.productV2.model.toListProduct
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import pl.com.ralmetra.centauros.profile.useCases.FavouriteUseCase
import timber.log.Timber

class FavoriteViewModel @Inject constructor(
    val basketDao: BasketDao,
    val favoriteHelper: FavoriteHelper,
    val productBarTutorialHelper: ProductBarTutorialHelper,
    val productAddingActionManager: ProductAddingActionManager,
    private val favouriteUseCase: FavouriteUseCase,
    val firebaseAnalytics: AnalyticsHelper,
): RalmetraViewModel(){

    /**
     * One-based number of the next page to request; loadNextPage increments it after each
     * successful fetch, and the filter changes reset it to 1.
     */
    var page = 1
    /**
     * Holds every loaded page joined in order; each new page is appended rather than replacing the
     * list.
     */
    val productsLiveData = MutableLiveData<MutableList<SliderProduct>>(mutableListOf())
    val favoriteCategoryLiveData = MutableLiveData<FavoriteCategoryResponse?>()
    val favoriteProductResponseLiveData = MutableLiveData<FavoriteProductResponse?>()
    val selectedFavoriteCategoryLiveData = MutableLiveData<FavoriteCategory?>()
    val promotionCheckLiveData = MutableLiveData(false)
    val defaultPromotionChecked = MutableLiveData(false)

    /**
     * Total number of favourites shown to the screen; taken from the server's totalProducts after
     * each page, then adjusted locally by one on each add or remove.
     */
    private val _productCountLiveData = MutableLiveData(0)
    val productCountLiveData: LiveData<Int>
     get() = _productCountLiveData

    fun addToFavorite(evoId: Int, refresh: Boolean = true): LiveData<String>{
        return addToFavorite(listOf(evoId), refresh)
    }

    /**
     * With refresh the helper does the work and its LiveData is returned. Without it the use case
     * is called directly, categories are reloaded and the counter is raised, and an already filled
     * LiveData is returned at once without waiting for the request.
     */
    fun addToFavorite(productsId: List<Int>, refresh: Boolean = true): LiveData<String> {
        return if(refresh){
            favoriteHelper.insertOrUpdateItem(productsId, true)
        }else{
            viewModelScope.launch {
                favouriteUseCase.addProduct(AddToFavoriteRequest(productsId.toMutableList()))
                loadCategories()
                addProductCounter()
            }
            MutableLiveData("")
        }
    }

    private fun addProductCounter(){
        viewModelScope.launch {
            // A null count is stored as 0 rather than incremented.
            _productCountLiveData.value =  _productCountLiveData.value?.plus(1) ?: 0
        }
    }

    private fun removeProductCounter(){
        viewModelScope.launch {
            _productCountLiveData.value =  _productCountLiveData.value?.minus(1) ?: 0
            // Once the last favourite is gone, the promotion filter is switched off and
            // selectCategory(null) reloads page one with no category. For example, a count of 1
            // drops to 0 and triggers that reload.
            if(_productCountLiveData.value == 0){
                if(promotionCheckLiveData.value == true){
                    promotionCheckLiveData.value = false
                }
                selectCategory(null)
            }
        }
    }

    fun removeFromFavorite(evoId: Int): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        progressLiveData.postValue(true)
        // Runs on the IO dispatcher, so results reach the LiveData through postValue. A failure in
        // the helper reports false instead of throwing.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                favoriteHelper.remove(evoId, true)
                data.postValue(true)
            }catch (e: Exception){
                data.postValue(false)
            }
            progressLiveData.postValue(false)
        }

        return data
    }

    /**
     * Like removeFromFavorite, but on success it also drops the item from the loaded list, reloads
     * categories and lowers the counter, so the page need not be fetched again.
     */
    fun removeProductFromFavouriteWithRefresh(evoId: Int, position: Int) : LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        progressLiveData.postValue(true)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                favoriteHelper.remove(evoId, true)
                removeProductByIdLocally(evoId)
                progressLiveData.postValue(false)
                data.postValue(true)
            }catch (e: Exception){
                progressLiveData.postValue(false)
                data.postValue(false)
            }
        }
        return data
    }

    fun removeProductByIdLocally(productId: Int) {
        // Keeps every product whose id differs from productId; a null list stays null.
        val newData = productsLiveData.value
            ?.filter { it.id != productId }
            ?.toMutableList()
        productsLiveData.postValue(newData)
        loadCategories()
        removeProductCounter()
    }

    fun clearList(){
        progressLiveData.postValue(true)
        // Clears the server-side favourites first and then posts an empty state for the list, the
        // counter, the promotion filter and the categories.
        CoroutineScope(Dispatchers.IO).launch {
            favoriteHelper.removeAll()
            productsLiveData.postValue(mutableListOf())
            Timber.w("ok removeFromFavorite ${productsLiveData.value?.size}")
            _productCountLiveData.postValue(0)
            promotionCheckLiveData.postValue(false)
            favoriteCategoryLiveData.postValue(null)
            progressLiveData.postValue(false)
        }
    }

    fun loadCategories(){
        viewModelScope.launch {
            try {
                favouriteUseCase.getFavouriteCategories()?.let {
                    Timber.w("OK loadCategories $it")
                    // If the new categories hold the same items in the same number as the current
                    // ones, the LiveData is left untouched so observers get no extra update, and
                    // the progress flag is not cleared on that path.
                    if(
                        favoriteCategoryLiveData.value?.categories?.containsAll(it.categories ?: emptyList()) == true
                        && favoriteCategoryLiveData.value?.categories?.size == it.categories?.size){
                    }else{
                        favoriteCategoryLiveData.value = it
                        progressLiveData.postValue(false)
                    }
                }
            }catch (e: Exception){
                favoriteCategoryLiveData.value = null
                progressLiveData.postValue(false)
                Timber.w(e)
            }
        }
    }

    fun loadNextPage() {
        viewModelScope.launch {
            try {
                // A fetch already in flight has set canLoad to false, so overlapping calls return
                // here and a page is not requested twice.
                if(canLoad == false){
                    return@launch
                }

                if(favoriteProductResponseLiveData.value != null){
                    // Stops past the last page: with totalPages 3, page 4 returns here. Before the
                    // first response is known, no limit applies.
                    if(page> (favoriteProductResponseLiveData.value?.totalPages ?: 1)){
                        return@launch
                    }
                }
                progressLiveData.value = true
                canLoad = false
                // Stores this coroutine's job so selectCategory can cancel a fetch that is still
                // running.
                loadJob = coroutineContext[Job]
                // Requests 16 products per page, filtered by the promotion flag and the selected
                // category id, if any.
                favouriteUseCase.getFavouriteProducts(page, 16,
                        promotionCheckLiveData.value ?: false,
                        selectedFavoriteCategoryLiveData.value?.id)?.let {


                    page++
                    favoriteProductResponseLiveData.value = it
                    _productCountLiveData.postValue(it.totalProducts)
                    val newList = productsLiveData.value?.toMutableList()?.apply {
                        addAll(it.products ?: emptyList())
                    }
                    // The products in newList are the same objects as in this page, so the stock
                    // levels set here also appear in the list that is published next.
                    setStockForProducts(it.products?.toMutableList())
                    productsLiveData.value = newList ?: mutableListOf()
                    firebaseAnalytics.logEvent(
                        AnalyticsEvents.ViewItemList(
                        itemList = it.products?.map { it.toListProduct() },
                        itemListId = "favourite",
                        itemListName = "favourite",
                        numberOfResults = it.products?.size ?: 0
                    ))
                }
                progressLiveData.value = false
                canLoad = true
            }catch (e: Exception){
                // A cancellation is rethrown without resetting canLoad; selectCategory, which
                // cancels the job, sets canLoad back itself.
                if (e is CancellationException) throw e
                Timber.w(e)
                progressLiveData.value = false
                canLoad = true
            }
        }
    }

    private suspend fun setStockForProducts(productList: MutableList<SliderProduct>?) {
        // Asks for the stock of every product in the page by id; a null list skips the request.
        val stockList = productList?.let { favouriteUseCase.getProductsStockList(it.map { it.id }) }
        if(stockList != null){
            stockList.forEach { availability ->
                val product = productList?.firstOrNull { item ->  availability.productId == item.id}
                product?.let {
                    // Online availability comes from the first courier shop and shop availability
                    // from the first non-courier shop. If no such shop exists, the value becomes
                    // null.
                    product.onlineAvailability = availability.shops.firstOrNull {
                        it.isCourierShop == true
                    }?.availabilityLevel?.availabilityLevel
                    product.shopAvailability = availability.shops.firstOrNull {
                        it.isCourierShop == false
                    }?.availabilityLevel?.availabilityLevel
                }
            }
        }else{
            // Without stock data, every product on the page is marked LOW for both online and shop
            // availability.
            productList?.forEach {
                it.onlineAvailability = ProductAvailabilityTypes.LOW
                it.shopAvailability = ProductAvailabilityTypes.LOW
            }
            // set low avaiilityFor ALl
        }
    }

    fun selectCategory(selectCategory: FavoriteCategory?) {
        Timber.d ("ok selectCategory $selectCategory")
        // Cancels a running fetch and reopens the canLoad gate before the state is reset, so the
        // new category's first page is not blocked by the old request.
        loadJob?.cancel()
        canLoad = true
        page = 1
        productsLiveData.value = mutableListOf()
        selectedFavoriteCategoryLiveData.value = selectCategory
        favoriteProductResponseLiveData.value = null
        loadNextPage()
    }
    private var canLoad = true
    private var loadJob: Job? = null


    fun changeCheckPromotion(promotionCheck: Boolean) {
        // Ignored while anything is loading. Unlike selectCategory, it does not cancel loadJob or
        // reset canLoad.
        if(progressLiveData.value == true) {
            return
        }
        page = 1
        productsLiveData.value = mutableListOf()
        promotionCheckLiveData.value = promotionCheck
        favoriteProductResponseLiveData.value = null
        loadNextPage()
    }

    fun addFavouriteToBasket(product: SliderProduct) {
        viewModelScope.launch {
            try {
                // Passes the product as both of its product arguments, with the favourite screen
                // type and a fixed index of 0. Failures are only logged.
                productAddingActionManager.addProductToList(
                    webApiViewProvider!!,
                    product,
                    product,
                    ScreenType.FAVORITE,
                    null,
                    screenName = "Ulubione",
                    productIndex = 0,
                )
            }catch (e: Exception){
                Timber.w(e)
            }
        }
    }

    /**
     * Undoes a removal by adding the product back without refresh, which reloads categories and
     * raises the counter by one again.
     */
    fun cancelRemoveProduct(productId: Int): LiveData<String> {
       return  addToFavorite(productId, false)
    }
}
