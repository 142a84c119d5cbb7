/*
 * Backs the category and brand screens by calling the product, recommendation and gift card DAOs
 * and publishing the results through LiveData fields that the UI observes. Coroutine loads run in
 * viewModelScope, while the Retrofit enqueue calls report back through WebApiCallbackV5 callbacks.
 * The brand-zone product grid is built in two steps: getProductForBrandZone stores the fetched
 * page in brandZoneGridProducts, and refreshProductsAvailabilityInBrandZone turns that shared
 * field into GridItems. Brand search results live in searchBrandLiveData as BrandHolder objects,
 * which selectBrand and clearSelection rewrite. mutableViewState reports Loading or Error for the
 * brand calls, and Loaded only from getBrandDetails.
 */
package pl.com.ralmetra.centauros.categoryV6.viewModels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallbackV5
import pl.com.ralmetra.centauros.basic.webApi.dao.GiftCardDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.basic.webApi.dao.RecommendationsDao
import pl.com.ralmetra.centauros.categoryV6.adapters.BrandSearchAdapter.BrandHolder
import pl.com.ralmetra.centauros.categoryV6.model.Brand
import pl.com.ralmetra.centauros.categoryV6.model.BrandCollection
import pl.com.ralmetra.centauros.categoryV6.model.BrandGroupResponse
import pl.com.ralmetra.centauros.categoryV6.model.BrandSliderResponse
import pl.com.ralmetra.centauros.categoryV6.model.BrandTopResponse
import pl.com.ralmetra.centauros.categoryV6.model.Category
import pl.com.ralmetra.centauros.categoryV6.model.MostViewed
import pl.com.ralmetra.centauros.categoryV6.model.MostViewedResponse
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import pl.com.ralmetra.centauros.search.model.GridProducts
import pl.com.ralmetra.centauros.searchV6.model.Filters
import pl.com.ralmetra.centauros.searchV6.model.GridItems
import pl.com.ralmetra.centauros.searchV6.model.Item
import pl.com.ralmetra.centauros.searchV6.model.toGridProducts
import pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber

class CategoryViewModel @Inject constructor(
    val context: Context,
    val productDaoV5: ProductDaoV5,
    val recommendationsDao: RecommendationsDao,
    val loginHelper: LoginHelper,
    val giftCardDao: GiftCardDao,
    val preferencesHelper: PreferencesHelper,
    val favoriteHelper: FavoriteHelper,
    val deliveryHelper: DeliveryHelper,
    val loadProductsFromIxleraUseCase: LoadProductsUseCase,
    val loadProductsUseCase: pl.com.ralmetra.centauros.filterV6.usecase.LoadProductsUseCase,
    val productAddingActionManager: ProductAddingActionManager
) : RalmetraViewModel() {

    val categoryListLiveData = MutableLiveData<List<Category>>()
    /**
     * Nullable because loadMostViewed posts the response categories even when the body or its data
     * is missing.
     */
    val mostViewedLiveData = MutableLiveData<List<MostViewed>?>()
    val groupedBrandsLiveData = MutableLiveData<Map<String, BrandCollection>>()
    val brandZoneLiveData = MutableLiveData<Brand>()
    val topBrandsLiveData = MutableLiveData<BrandTopResponse>()
    val searchBrandLiveData = MutableLiveData<MutableList<BrandHolder>>()
    val mutableViewState = MutableLiveData<ViewState>()
    val brandZoneItemsGridLiveData = MutableLiveData<GridItems>()

    /**
     * Shared between getProductForBrandZone, which writes it, and
     * refreshProductsAvailabilityInBrandZone, which reads it; while it is null the grid is
     * published empty with zero pages and count.
     */
    var brandZoneGridProducts: GridProducts? = null

    /**
     * Sent as the first argument of getCategoriesAsync in loadFirstCategories, so it must be set
     * before loadAllFirstCategory runs for it to take effect.
     */
    var seasonalId :String? = null

    var brandZoneDetailsIsCollapse = true

    /**
     * Kept across calls, so getProductForBrandZone can be called without a container and still
     * reuse the last filters it was given.
     */
    var filterContainer = FilterContainer()
    val availableFiltersLiveData = MutableLiveData(Filters())
    val recommendedBrandProductLiveData = MutableLiveData(BrandSliderResponse())

    /**
     * Returns the server categories, then an "all products" entry with id 0, then the optional
     * gift card category. If the call throws, it returns whatever result held at that point, which
     * is the empty list when the request itself fails.
     */
    private suspend fun loadFirstCategories(giftCardCategory: Category? = null): List<Category> {
        var result: List<Category>? = ArrayList()
        try {
            val response = productDaoV5.getCategoriesAsync(seasonalId, null)
            // When data is null, result becomes null, the safe-call adds below are skipped, and
            // orEmpty turns the result into an empty list without the "all products" entry.
            result = response.data
            (result as ArrayList<Category>?)?.add(
                Category(
                    0,
                    context.getString(R.string.filter_category_all_products)
                )
            )
            if (giftCardCategory != null) {
                (result as ArrayList<Category>?)?.add(giftCardCategory)
            }
        } catch (e: Exception) {
            Timber.w(e)
        }
        return result.orEmpty()
    }

    /**
     * Turns each mobile banner into a pseudo-category with id -980988, the same value as
     * ADDITIONAL_CATEGORY, carrying the banner title, link and background image.
     */
    private suspend fun loadAdditionalCategories(): List<Category> {
        val result = mutableListOf<Category>()
        try {
            val response = productDaoV5.getAdditionalCategories()
            // A null data field throws here; the catch below logs it and returns an empty list.
            val mobileBanners = response.data!!.mobileBanners
            for (mobileBanner in mobileBanners) {
                result.add(
                    Category(
                        -980988,
                        name = mobileBanner.title,
                        navigateUrl = mobileBanner.navigateurl,
                        photoUrlSmall = mobileBanner.backgroundUrl
                    )
                )
            }
        } catch (e: Exception) {
            Timber.w(e)
        }
        return result
    }

    /**
     * Does nothing unless the user is logged in; a failed HTTP status leaves mostViewedLiveData
     * unchanged.
     */
    fun loadMostViewed() {
        if (loginHelper.isLoged) {
            val mostViewed = recommendationsDao.mostViewed()
            mostViewed.enqueue(object : WebApiCallbackV5<BaseServerResponseV5<MostViewedResponse>?>(webApiViewProvider) {
                override fun onResponse(
                    call: Call<BaseServerResponseV5<MostViewedResponse>?>,
                    response: Response<BaseServerResponseV5<MostViewedResponse>?>
                ) {
                    super.onResponse(call, response)
                    if (response.isSuccessful) {
                        mostViewedLiveData.postValue(response.body()?.data?.categories)
                    }
                }
            })
        }
    }

    /**
     * The gift card lookup finishes before the category lists are built. Banner categories are
     * placed first and regular categories after them, so the list could be [banner A, banner B,
     * server categories, all products, gift card].
     */
    fun loadAllFirstCategory() {
        viewModelScope.launch {
            val giftCardCategory = loadGiftCardCategory()
            categoryListLiveData.value = loadAdditionalCategories() + loadFirstCategories(
                giftCardCategory
            )
        }
    }

    /**
     * Runs on the IO dispatcher and gives null for an unsuccessful response, missing data, a
     * missing name, or any exception. Only a named card is turned into a category, with id
     * -980989, the same value as ID_EKP_CATEGORY.
     */
    private suspend fun loadGiftCardCategory(): Category? = withContext(Dispatchers.IO) {
        return@withContext try {
            val response = giftCardDao.getGiftCardCategory()
            if (response.isSuccessful && response.body()?.data != null)
                response.body()?.data?.name?.let {
                    Category(
                        -980989,
                        it,
                        photoUrlSmall = response.body()?.data?.imgPath
                    )
                }
            else
                null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Publishes the grouped brands with their keys reordered; the response has no effect on
     * mutableViewState.
     */
    fun getGroupedBrands() {
        mutableViewState.value = ViewState.Loading
        productDaoV5.getGroupedBrands().enqueue(object : WebApiCallbackV5<BrandGroupResponse?>(
            webApiViewProvider) {
            override fun onResponse(call: Call<BrandGroupResponse?>, response: Response<BrandGroupResponse?>) {
                response.body()?.data?.let { brands ->
                    // Letter groups first, then the rest, each alphabetically
                    val sortedKeys = brands.keys.sortedWith(compareBy({ !isLetter(it) }, { it }))
                    // mutableMapOf keeps insertion order, which preserves the sorted key order for
                    // observers.
                    val sortedMap = mutableMapOf<String, BrandCollection>().apply {
                        for (key in sortedKeys) {
                            put(key, brands[key]!!)
                        }
                    }
                    groupedBrandsLiveData.value = sortedMap
                }
            }
            override fun onFailure(call: Call<BrandGroupResponse?>, t: Throwable) {
                mutableViewState.value = ViewState.Error
            }
        })
    }

    /**
     * matches needs the whole string to fit, so only a single ASCII letter passes: "A" is true,
     * while "AB" and "Ż" are false.
     */
    fun isLetter(character: String) = character.matches("[a-zA-Z]".toRegex())

    fun getTopBrands() {
        mutableViewState.value = ViewState.Loading
        productDaoV5.getTopBrands().enqueue(object : WebApiCallbackV5<BrandTopResponse?>(
            webApiViewProvider) {
            override fun onResponse(call: Call<BrandTopResponse?>, response: Response<BrandTopResponse?>) {
                response.body()?.let {
                    topBrandsLiveData.value = it
                }
            }
            override fun onFailure(call: Call<BrandTopResponse?>, t: Throwable) {
                mutableViewState.value = ViewState.Error
            }
        })
    }

    /**
     * Uses the same grouped endpoint with a query, but flattens every group into one list of
     * unselected BrandHolders, following the map's iteration order.
     */
    fun getSearchBrands(searchQuery: String){
        mutableViewState.value = ViewState.Loading
        productDaoV5.getGroupedBrands(searchQuery)
            .enqueue(object : WebApiCallbackV5<BrandGroupResponse?>(
                webApiViewProvider) {
                override fun onResponse(call: Call<BrandGroupResponse?>, response: Response<BrandGroupResponse?>) {
                    response.body()?.data?.let { brands ->
                        val list = mutableListOf<BrandHolder>()
                        brands.forEach {
                            val brand = it.value
                            brand.brands.forEach { brand ->
                                list.add(BrandHolder(brand, false))
                            }
                        }
                        searchBrandLiveData.value = list
                    }
                }
                override fun onFailure(call: Call<BrandGroupResponse?>, t: Throwable) {
                    mutableViewState.value = ViewState.Error
                }
            })
    }

    /**
     * Rebuilds every holder as unselected in a new list; when no search result exists yet, it
     * publishes an empty list.
     */
    fun clearSelection(){
        val lst = mutableListOf<BrandHolder>()
        searchBrandLiveData.value?.let {
            it.forEach { holder ->
                lst.add(BrandHolder(holder.brand, false))
            }
        }
        searchBrandLiveData.value = lst
    }

    /**
     * Finds the first holder with the same brand id and flips its isSelected in place. Assigning
     * the same list back is what notifies observers of the change; a brand id that is not in the
     * list does nothing.
     */
    fun selectBrand(brandHolder: BrandHolder){
        searchBrandLiveData.value?.let { list ->
            list.firstOrNull { it.brand.id == brandHolder.brand.id }?.let { holder ->
                val index = list.indexOf(holder)
                holder.isSelected = !holder.isSelected
                list[index] = holder
                searchBrandLiveData.value = list
            }
        }
    }

    /**
     * Moves the view state from Loading to Loaded or Error. The brand is posted, so it reaches
     * observers on a later main-thread pass, not immediately.
     */
    fun getBrandDetails(brandId: Int){
        viewModelScope.launch {
            mutableViewState.value = ViewState.Loading
            try {
                val response = productDaoV5.getBrand(brandId).await()
                brandZoneLiveData.postValue(response.data)
                mutableViewState.value = ViewState.Loaded
            } catch (e: Exception) {
                Timber.w(e)
                mutableViewState.value = ViewState.Error
            }
        }
    }

    /**
     * Loads a page of 24 products with the stored filters and publishes the filters that come
     * back. The grid itself is published by the separately launched refresh coroutine, not here.
     */
    fun getProductForBrandZone(filterContainer: FilterContainer? = null, brandZoneProductPage: Int){
        viewModelScope.launch(Dispatchers.IO) {
            progressLiveData.postValue(true)
            try {
                // A null argument keeps the previous filterContainer instead of resetting it.
                filterContainer?.let {
                    this@CategoryViewModel.filterContainer = filterContainer
                }
                this@CategoryViewModel.brandZoneGridProducts =
                    loadProductsUseCase.invokeWithFilter(brandZoneProductPage, 24, this@CategoryViewModel.filterContainer)?.data?.toGridProducts()
                availableFiltersLiveData.postValue(brandZoneGridProducts?.filters)
                refreshProductsAvailabilityInBrandZone()
            } catch (e: Exception) {
                e.printStackTrace()
                progressLiveData.postValue(false)
            }
        }
    }

    /**
     * Runs availability updating on the current products before wrapping each one in an Item, so
     * it can be called again on its own to refresh the grid without reloading the page.
     */
    fun refreshProductsAvailabilityInBrandZone(){
        viewModelScope.launch(Dispatchers.IO) {
            val products = brandZoneGridProducts?.products ?: listOf()
            loadProductsFromIxleraUseCase.updateProductsAvailability(products)
            val gridItems = products.map {
                Item(it)
            }
            brandZoneItemsGridLiveData.postValue(GridItems(
                gridItems,
                brandZoneGridProducts?.totalPages ?: 0,
                brandZoneGridProducts?.totalCount ?: 0,
                brandZoneGridProducts?.spellCheckHint
            ))
        }
    }

    /**
     * Updates availability for every slider's products before posting the response; sliders or
     * product lists that are null are skipped, and exceptions are only printed.
     */
    fun getBrandSlidersRecommendedForBrandZone(brandId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = productDaoV5.getBrandSlidersRecommended(brandId)
                response.sliders?.forEach {
                    it.products?.let { products ->
                        loadProductsFromIxleraUseCase.updateProductsAvailability(products)
                    }
                }
                recommendedBrandProductLiveData.postValue(response)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun refreshBrandSlidersRecommendedAvailabilityInBrandZone() {
        viewModelScope.launch(Dispatchers.IO) {
            // With no stored response, it posts null and stops. The field starts as an empty
            // BrandSliderResponse, so this happens only after null has been posted.
            val response = recommendedBrandProductLiveData.value ?: return@launch recommendedBrandProductLiveData.postValue(null)
            response.sliders?.forEach {
                it.products?.let { products ->
                    loadProductsFromIxleraUseCase.updateProductsAvailability(products)
                }
            }
            recommendedBrandProductLiveData.postValue(response)
        }
    }

    /**
     * The three screen states reported through mutableViewState for the brand calls.
     */
    sealed class ViewState {
        data object Loading : ViewState()
        data object Loaded : ViewState()
        data object Error : ViewState()
    }
}

private const val ADDITIONAL_CATEGORY = -980988
private const val ID_EKP_CATEGORY = -980989
