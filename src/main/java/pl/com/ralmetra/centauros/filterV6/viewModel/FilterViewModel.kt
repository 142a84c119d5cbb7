/*
 * Holds the state of a product filter screen: the current FilterContainer in LiveData, local lists
 * of selected tags and product filters, and several LiveData streams the UI observes.
 * setFilterContainer has to run first, because most updates copy the current container and leave
 * it null when there is none. loadBrandsAndFilters then requests the filter definitions and the
 * category products at the same time, and a MediatorLiveData reports Success only after both lists
 * have arrived. Most setters change one field through copy and then ask again for the product
 * total, the product count, or both. emitFilterResult merges the local selections back into the
 * container and posts it as a one-shot event.
 */
package pl.com.ralmetra.centauros.filterV6.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import pl.com.ralmetra.centauros.categoryV6.mapper.FilterMapper

import pl.com.ralmetra.centauros.basic.utils.Logger

import kotlinx.coroutines.launch

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.category.model.Filter
import pl.com.ralmetra.centauros.category.model.TagCategory
import pl.com.ralmetra.centauros.categoryV6.model.Brand
import pl.com.ralmetra.centauros.categoryV6.model.Category
import pl.com.ralmetra.centauros.filterV6.CategoryItemMapper
import pl.com.ralmetra.centauros.filterV6.model.CategoryItem
import pl.com.ralmetra.centauros.filterV6.model.CategoryTag
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.filterV6.model.ProductFilterItem
import pl.com.ralmetra.centauros.filterV6.model.TagItem

import pl.com.ralmetra.centauros.utils.Event as OneShotEvent

import usecases.LoadProductsUseCase2

import pl.com.ralmetra.centauros.basic.webApi.BaseWebApiCallbackV5

import requests.categoryProducts
import requests.productsCount

import retrofit2.Call
import retrofit2.Response

class FilterViewModel(val productDao: ProductDaoV5,
                      val filterMapper: FilterMapper,
                      val loadProductsUseCase: LoadProductsUseCase2,
                      private val deliveryHelper: DeliveryHelper
) : BaseViewModel() {
    /**
     * Collects the two lists that come from separate requests; null means a list has not arrived
     * yet.
     */
    data class FilterData(
        val productFilters: List<ProductFilterItem>? = null,
        val categories: List<CategoryItem>? = null
    ) {
        /**
         * An empty list still counts as loaded, so the UI can show an empty result without waiting
         * forever.
         */
        val isLoaded: Boolean get() = productFilters != null && categories != null
    }

    /**
     * Idle is restored after a failed filter, category or tag request; Loading is set only by
     * loadBrandsAndFilters.
     */
    sealed class FilterState {
        object Idle : FilterState()
        object Loading : FilterState()
        data class Success(val filterData: FilterData) : FilterState()
    }

    sealed class TagsState {
        object Loading : TagsState()
        data class ShowTagsData(val categoryTags: List<CategoryTag>, val selectedTags: List<TagItem>) : TagsState()
    }

    /**
     * Only reloadProductsTotalCount drives this state; productsCount below is filled separately
     * from the count endpoint.
     */
    sealed class ProductsCountState {
        object Loading : ProductsCountState()
        data class ProductsCountSuccess(val count: Int) : ProductsCountState()
        object Error : ProductsCountState()
    }

    /**
     * Only stored and returned through the two accessors below; nothing else in this class reads
     * it.
     */
    private var cachedFilterContainer: FilterContainer? = null
    private val _filterContainer: MutableLiveData<FilterContainer> = MutableLiveData()
    /**
     * Set in setFilterContainer and sent with the category products, tags and count requests.
     */
    private var searchQuery: String? = null

    /**
     * Exposes the same mutable instance, so a value set from outside skips every reload that the
     * setters trigger.
     */
    val mutableFilterContainer: MutableLiveData<FilterContainer> get() = _filterContainer

    fun getCachedFilterContainer(): FilterContainer? = cachedFilterContainer

    fun setCachedFilterContainer(filterContainer:FilterContainer?){
        cachedFilterContainer =filterContainer
    }

    /**
     * Reads from the current container rather than from selectedProductFilters; statuses come
     * first, then seasonal campaigns.
     */
    fun getSelectedProductFilters(): List<ProductFilterItem> {
        val list = arrayListOf<ProductFilterItem>()
        list.addAll(_filterContainer.value?.statuses ?: emptyList())
        list.addAll(_filterContainer.value?.seasonalCampaignIds ?: emptyList())
        return list
    }
    fun getRating() = _filterContainer.value?.rating
    fun getBrands()= _filterContainer.value?.brands
    fun getSortOrder()= _filterContainer.value?.sortOrder
    fun getPriceFrom()= _filterContainer.value?.priceFrom
    fun getPriceTo()=_filterContainer.value?.priceTo

    private val _brands = MutableLiveData<List<Brand>>()
    private val _productFiltersData = MutableLiveData<List<ProductFilterItem>>()
    private val _productsCountState = MutableLiveData<ProductsCountState>()
    private val _filterState = MediatorLiveData<FilterState>()
    private val _categoriesData = MutableLiveData<List<CategoryItem>>()
    /**
     * Wrapped in a one-shot event so that each posted result is handled once.
     */
    private val _filterResult = MutableLiveData<OneShotEvent<FilterContainer>>()

    private val _categoryTags = MutableLiveData<TagsState>()

    val filterStateLiveData: LiveData<FilterState> = _filterState
    val tagsStateLiveData: LiveData<TagsState> = _categoryTags
    val filterResultLiveData: LiveData<OneShotEvent<FilterContainer>> = _filterResult
    val brandsLiveData: LiveData<List<Brand>> = _brands
    val productsCountStateLiveData: LiveData<ProductsCountState> = _productsCountState


    /**
     * Holds the rounded-up count from the count endpoint, or 5000 after a failure; setPriceTo uses
     * it as its upper limit.
     */
    private val _productsCount: MutableLiveData<Int> = MutableLiveData()
    val productsCount: LiveData<Int> get() = _productsCount

    /**
     * Example: a category id of 12 returns 12, ids 0 and -1 return null, and a container with no
     * category also returns null.
     */
    private fun resolveCategoryId(): Int? {
        if(_filterContainer.value?.category?.id != null) {

            // -1 and 0 do not narrow the results to a category
            return if (_filterContainer.value?.category?.id == -1 || _filterContainer.value?.category?.id == 0) {
                null
            } else {
                _filterContainer.value?.category?.id
            }
        }
        return null
    }

    /**
     * Brands with an empty name are fetched one by one, in order, with a separate awaited call
     * each, so three unnamed brands cost three round trips in sequence. A brand whose request
     * throws is dropped, and the rest are applied together at the end.
     */
    private fun loadBrands(brands: List<Brand>) {
        viewModelScope.launch {
            val brandsLocal = arrayListOf<Brand>()
            brands.forEach {
                if (it.brandName.isEmpty()) {
                    try {
                        val data = productDao.brand(it.id).await().data
                        brandsLocal.add(data)
                    } catch (e: Exception) {
                        // A brand that cannot be loaded is left out
                    }
                } else {
                    brandsLocal.add(it)
                }
            }
            Logger.log("loadBrands$brandsLocal")
            applyBrands(brandsLocal)
        }
    }

    /**
     * The container must be updated before the two reloads run, because both of them read the
     * brands from it.
     */
    private fun applyBrands(brandsLocal: List<Brand>) {
        _filterContainer.value = _filterContainer.value?.copy(brands = brandsLocal)
        reloadProductsTotalCount()
        loadProductsCount()
        _brands.value = brandsLocal.toMutableList()
    }

    /**
     * Only the first seasonal campaign id is sent. The result feeds _categoriesData, which is one
     * of the two sources of the filter state.
     */
    private fun loadCategoryProducts(newText: String?) {
        val brands = _filterContainer.value?.brands?.map { it.id }
        productDao.categoryProducts(_filterContainer.value?.seasonalCampaignIds?.firstOrNull()?.id, newText, brandIds = brands
        ).enqueue(object : BaseWebApiCallbackV5<Category.ListServerResponse>(webApiViewProvider) {
            override fun onSuccess(
                response: Category.ListServerResponse?,
                rawResponse: Response<Category.ListServerResponse>,
                call: Call<Category.ListServerResponse>
            ) {
                super.onSuccess(response, rawResponse, call)
                _categoriesData.value = CategoryItemMapper().mapToCategoryItems(response!!.data as ArrayList<Category>)
            }

            // Going back to Idle keeps the UI from staying in Loading when this half of the data
            // never arrives.
            override fun onFailure(call: Call<Category.ListServerResponse>, t: Throwable) {
                super.onFailure(call, t)
                resetFilterState()
            }
        })
    }

    /**
     * Each mapped filter is cut down to id, name and type; a type of "seasonal" later decides
     * whether a selection counts as a campaign or a status.
     */
    private fun loadFilters() {
            productDao.filters().enqueue(object : BaseWebApiCallbackV5<BaseServerResponseV5<ArrayList<Filter>>>(webApiViewProvider) {
                override fun onSuccess(
                    response: BaseServerResponseV5<ArrayList<Filter>>?,
                    rawResponse: Response<BaseServerResponseV5<ArrayList<Filter>>>,
                    call: Call<BaseServerResponseV5<ArrayList<Filter>>>
                ) {
                    super.onSuccess(response, rawResponse, call)
                    // A missing data list maps to an empty list, which still completes FilterData.
                    val entities = filterMapper.mapFilters(response?.data?: emptyList())
                    _productFiltersData.value = entities.map {
                        ProductFilterItem(
                          id=it.id,
                            name=it.name,
                            type = it.type
                        )
                    }
                }

                override fun onFailure(call: Call<BaseServerResponseV5<ArrayList<Filter>>>, t: Throwable) {
                    super.onFailure(call, t)
                    resetFilterState()
                }
            })
    }

    /**
     * Zero means "no bound"; for example a rating of 0 becomes null and 3.5 stays 3.5. The
     * comparison is exact, so 0.001 is kept.
     */
    private fun zeroToNull(value: Float): Float? {
        return if (value == 0.0f) null else value
    }

    private fun reloadProducts() {
        loadCategoryProducts(searchQuery)
    }

    /**
     * Loading is set at once, before the coroutine starts; any exception from the use case ends in
     * Error. The container passed in may be null.
     */
    private fun reloadProductsTotalCount() {
        _productsCountState.value = ProductsCountState.Loading
        viewModelScope.launch {
            try {
                val total = loadProductsUseCase.loadTotalCount(_filterContainer.value)
                _productsCountState.value = ProductsCountState.ProductsCountSuccess(total)
            } catch (e: Exception) {
                _productsCountState.value = ProductsCountState.Error
            }
        }
    }

    /**
     * Each source replaces only its own field, so the two lists can arrive in either order.
     */
    private var filterData = FilterData()

    init {
        // MediatorLiveData forwards source changes only while _filterState has an active observer,
        // so these callbacks run only while the screen observes it.
        _filterState.addSource(_productFiltersData) { result ->
            filterData = filterData.copy(productFilters = result)
            publishFilterData(filterData)
        }

        _filterState.addSource(_categoriesData) { result ->
            filterData = filterData.copy(categories = result)
            publishFilterData(filterData)
        }

    }

    /**
     * While one list is missing nothing is published, and the state stays Loading.
     */
    private fun publishFilterData(data: FilterData) {
        if (data.isLoaded)
            _filterState.value = FilterState.Success(data)
    }

    /**
     * The check avoids sending Idle to observers again when the state is already Idle.
     */
    private fun resetFilterState() {
        if (_filterState.value != FilterState.Idle)
            _filterState.value = FilterState.Idle
    }

    /**
     * Selected tags are replaced only when the new container carries tags; otherwise the earlier
     * selection is kept. Product filter selections are always rebuilt, statuses first.
     */
    fun setFilterContainer(container: FilterContainer) {
        _filterContainer.value = container
        container.tags?.let {  selectedTags.clear()
            selectedTags.addAll(it)
        }
        selectedProductFilters.clear()
        selectedProductFilters.addAll(container.statuses ?: emptyList())
        selectedProductFilters.addAll(container.seasonalCampaignIds ?: emptyList())
        _brands.value = container.brands?.toMutableList() ?: mutableListOf()
        // A spell-check suggestion takes precedence over the typed search text.
        searchQuery = container.spellCheckSuggestion ?: container.search
        reloadProductsTotalCount()
        loadProductsCount()
    }

    /**
     * When the response has no data, nothing is emitted and the state stays Loading. A copy of the
     * current selected tags goes along with the data so the UI can mark them.
     */
    fun loadTags(categoryId: Int) {
        _categoryTags.value = TagsState.Loading
        productDao.tags(categoryId,searchQuery).enqueue(object : BaseWebApiCallbackV5<BaseServerResponseV5<ArrayList<TagCategory>>>(webApiViewProvider) {
            override fun onSuccess(
                response: BaseServerResponseV5<ArrayList<TagCategory>>?,
                rawResponse: Response<BaseServerResponseV5<ArrayList<TagCategory>>>,
                call: Call<BaseServerResponseV5<ArrayList<TagCategory>>>
            ) {
                val tagCategories = response?.data?.let { data ->
                    val result = arrayListOf<CategoryTag>()
                    data.forEach {
                        val entity = CategoryTag(
                            groupName = it.groupName,
                            isColor = it.isColor,
                            tags = it.tags.map {
                                TagItem(
                                    id=it.id,
                                    name = it.name,
                                    gradientStartColor = it.gradientStartColor,
                                    gradientEndColor = it.gradientEndColor
                                )
                            })
                        result.add(entity)
                    }
                    result
                }
                tagCategories?.let {
                    _categoryTags.value = TagsState.ShowTagsData(it, selectedTags.toList()) }
            }

            override fun onFailure(call: Call<BaseServerResponseV5<ArrayList<TagCategory>>>, t: Throwable) {
                super.onFailure(call, t)
                resetFilterState()
            }
        })
    }


    /**
     * Brands are loaded only when the container already holds some; the count request starts
     * without waiting for them.
     */
    fun loadBrandsAndFilters() {
        _filterState.value = FilterState.Loading
        // Load filters and categories
        loadFilters()
        loadCategoryProducts(searchQuery)
        loadProductsCount()
        _filterContainer.value?.brands?.let {
            loadBrands(it)
        }
    }

    /**
     * The request is built from the current container and searchQuery; price bounds and sort order
     * are not sent here.
     */
    fun loadProductsCount() {
        val category=_filterContainer.value
        val categoryId=resolveCategoryId()
        productDao.productsCount(
            delivery=deliveryHelper.currentDeliveryId(),
            categoryId=categoryId,
            brandIds =category?.brands?.map { it.id },
            statusesIds = category?.statuses?.map { it.id },
            tagsIds = category?.tags?.map { it.id },
            searchKeyword = searchQuery,
            rating = category?.rating,
            prodEans=category?.brands?.map { it.brandName },
            seasonalCampaignIds = category?.seasonalCampaignIds?.map { it.id }
        ).enqueue(object : BaseWebApiCallbackV5<BaseServerResponseV5<Double>>(webApiViewProvider) {

            override fun onSuccess(
                response: BaseServerResponseV5<Double>?,
                rawResponse: Response<BaseServerResponseV5<Double>>,
                call: Call<BaseServerResponseV5<Double>>
            ) {
                super.onSuccess(response, rawResponse, call)
                // The count comes as a Double and is rounded up, for example 12.2 becomes 13. When
                // there is no data, null is posted.
                val data=    response?.data?.takeIf { response != null && it != null }?.let { kotlin.math.ceil(it).toInt() }
                _productsCount.postValue(data)
            }
            override fun onFailure(call: Call<BaseServerResponseV5<Double>>, t: Throwable) {
                super.onFailure(call, t)
                // maxPriceTo is changed in place on the existing container, so observers of the
                // container get no new value.
                _productsCount.value = 5000
                _filterContainer.value?.maxPriceTo = 5000
            }
        })
    }

    fun setPriceFrom(value: Float) {
        _filterContainer.value = _filterContainer.value?.copy(priceFrom = zeroToNull(value))
        reloadProductsTotalCount()
    }

    /**
     * A value at or above productsCount clears the upper bound. With productsCount at 5000, 5000
     * becomes null and 1200 stays 1200; when productsCount is null the limit is 0, so every value
     * clears it.
     */
    fun setPriceTo(value: Float) {
        if (value < (productsCount.value ?: 0).toFloat()) {
            _filterContainer.value = _filterContainer.value?.copy(priceTo = zeroToNull(value))
        } else {
            _filterContainer.value = _filterContainer.value?.copy(priceTo = null)
        }
        reloadProductsTotalCount()
    }

    /**
     * Removal uses equals, so every entry equal to the given brand is removed.
     */
    fun removeBrand(brand: Brand) {
        val filteredContainer =
            _filterContainer.value?.brands?.filterNot { it == brand }
        _filterContainer.value = _filterContainer.value?.copy(brands = filteredContainer)
        _brands.value = filteredContainer?.toMutableList() ?: arrayListOf()
        reloadProductsTotalCount()
        loadProductsCount()

    }

    /**
     * Source of truth for statuses and seasonal campaigns. Adding the same item twice stores it
     * twice, and remove drops only one copy.
     */
    private val selectedProductFilters = ArrayList<ProductFilterItem>()


    private val selectedTags = ArrayList<TagItem>()

    /**
     * The full selection is split again on every call, by whether its type is "seasonal".
     */
    fun setProductFilterSelected(item: ProductFilterItem, isSelected: Boolean) {
        if (isSelected) {
            selectedProductFilters.add(item)
        } else {
            selectedProductFilters.remove(item)
        }
        _filterContainer.value=
            _filterContainer.value?.copy(
                statuses = selectedProductFilters.filter { it.type!="seasonal" },
                seasonalCampaignIds = selectedProductFilters.filter { it.type=="seasonal" }
            )
        reloadProductsTotalCount()
        loadProductsCount()
    }

    fun setRating(value: Float) {
        _filterContainer.value = _filterContainer.value?.copy(rating = zeroToNull(value))
        reloadProductsTotalCount()
        loadProductsCount()

    }

    /**
     * Besides the counts triggered by applyBrands, this also requests the category products again
     * with the new brand ids.
     */
    fun applyBrandFilter(selectedBrands: List<Brand>) {
        applyBrands(selectedBrands)
        reloadProducts()
        loadProductsCount()
    }

    fun setSortOrder(sortParam: String) {
        _filterContainer.value = _filterContainer.value?.copy(sortOrder = sortParam)
        reloadProductsTotalCount()
        loadProductsCount()
    }

    fun setTagSelected(tag: TagItem, isSelected: Boolean) {
        if (isSelected) {
            selectedTags.add(tag)
        } else {
            selectedTags.remove(tag)
        }
        _filterContainer.value= _filterContainer.value?.copy(tags = selectedTags.toList())
        reloadProductsTotalCount()
        loadProductsCount()
    }

    /**
     * Detaches the mediator's sources before the ViewModel is cleared.
     */
    override fun onCleared() {
        _filterState.removeSource(_productFiltersData)
        _filterState.removeSource(_categoriesData)
        _filterState.removeSource(_productsCount)
        super.onCleared()
    }


    /**
     * Fields are cleared on the existing container instead of through copy, so no new container
     * value is emitted. The search query and the container itself are kept, and both counts then
     * run with the cleared fields.
     */
    fun clearAllFilters() {
        _filterContainer.value?.priceFrom=null
        _filterContainer.value?.priceTo=null
        _filterContainer.value?.brands=null
        _filterContainer.value?.sortOrder=null
        _filterContainer.value?.rating=null
        _filterContainer.value?.category=null
        _filterContainer.value?.statuses=null
        _filterContainer.value?.tags=null
        _filterContainer.value?.sortOrder=null
        _filterContainer.value?.seasonalCampaignIds=null
        selectedTags.clear()
        selectedProductFilters.clear()
        _brands.value= arrayListOf()
        reloadProductsTotalCount()
        loadProductsCount()
    }

    /**
     * No count is reloaded here; the next setter or emitFilterResult picks up the empty tag list.
     */
    fun clearTags() {
        _filterContainer.value?.tags=null
        selectedTags.clear()
    }

    /**
     * A null item removes the category. Only the total count is reloaded.
     */
    fun setCategory(categoryItem: CategoryItem?) {
        _filterContainer.value = _filterContainer.value?.copy(category = categoryItem?.let { CategoryItemMapper().mapToCategory(it) })
        reloadProductsTotalCount()
    }

    /**
     * Throws if setFilterContainer was never called. The local selections override the container's
     * tags, statuses and seasonal campaigns before it is posted.
     */
    fun emitFilterResult() {
        val container=_filterContainer.value!!

        val updatedContainer = container.copy(
            tags = selectedTags.toList(),
            statuses = selectedProductFilters.filter { it.type!="seasonal" },
            seasonalCampaignIds = selectedProductFilters.filter { it.type=="seasonal" }
        )
        _filterResult.postValue(OneShotEvent(updatedContainer))
    }



}
