/*
 * Backs a coupon product filter screen by holding the chosen filters as a FilterCouponContainer in
 * LiveData; each setter stores a copy of that container with one field changed. After most changes
 * it asks for a new product count, and for changes that alter the query it also asks the server
 * for the maximum price. setFilterCouponContainer must run first, because the setters copy the
 * current container and leave it null when there is none. Server filter statuses and categories
 * meet in a MediatorLiveData that reports Success only once both lists exist. Tags, brands, count
 * and max price each have their own LiveData, and applyFilters emits the final container wrapped
 * in an Event.
 */
package pl.com.ralmetra.centauros.coupon.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import ez.CouponFilterMapper

import fz.LoadProductsCountCouponUseCase

import pl.com.ralmetra.centauros.basic.utils.Logger

import java.util.concurrent.TimeUnit

import kotlin.math.ceil

import kotlinx.coroutines.launch

import mv.nullCheck

import pl.com.ralmetra.centauros.utils.Event

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper

import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.category.model.Filter
import pl.com.ralmetra.centauros.category.model.TagCategory
import pl.com.ralmetra.centauros.categoryV6.model.Brand
import pl.com.ralmetra.centauros.categoryV6.model.Category
import pl.com.ralmetra.centauros.coupon.model.FilterCouponContainer
import pl.com.ralmetra.centauros.filterV6.CategoryItemMapper
import pl.com.ralmetra.centauros.filterV6.model.CategoryItem
import pl.com.ralmetra.centauros.filterV6.model.CategoryTag
import pl.com.ralmetra.centauros.filterV6.model.ProductFilterItem
import pl.com.ralmetra.centauros.filterV6.model.TagItem

import retrofit2.Call
import retrofit2.Response

import x10.LoadProductsUseCase2

import pl.com.ralmetra.centauros.basic.webApi.BaseWebApiCallbackV5

import zv.categories

class CouponFilterViewModel(
    val productDaoV5: ProductDaoV5,
    val couponFilterMapper: CouponFilterMapper,
    private val deliveryHelper: DeliveryHelper,
    private var loadProductsUseCase: LoadProductsUseCase2,
    private val loadProductsCountCouponUseCase: LoadProductsCountCouponUseCase,
) : BaseViewModel() {
    private var filterCouponLive = MutableLiveData<FilterCouponContainer?>()
    /**
     * This exposes the same MutableLiveData instance, so a write from outside replaces the
     * container without touching selectedTags or selectedProductFilters.
     */
    val filterCoupon: MutableLiveData<FilterCouponContainer?> = filterCouponLive
    private val filterState = MediatorLiveData<FilterUiState>()

    /**
     * refresh sets Loading, publishFilterData sets Success, and a failed filters or categories
     * request sets Idle.
     */
    sealed class FilterUiState {
        object Idle : FilterUiState()
        object Loading : FilterUiState()
        data class Success(val filterData: FilterData) : FilterUiState()
    }

    /**
     * scheduleSearch sets Loading first, and the pending count request later sets
     * ProductsCountSuccess or Error.
     */
    sealed class ProductsCountState {
        object Loading : ProductsCountState()
        data class ProductsCountSuccess(val count: Int) : ProductsCountState()
        object Error : ProductsCountState()
    }

    /**
     * Idle is set while a tags request is in flight; ShowTagsData carries the server groups plus a
     * snapshot of the current tag selection.
     */
    sealed class TagsUiState {
        object Idle : TagsUiState()
        data class ShowTagsData(
            val categoryTags: List<CategoryTag>,
            val selectedTags: List<TagItem>,
        ) : TagsUiState()
    }

    private val productFiltersLive = MutableLiveData<List<ProductFilterItem>?>()
    private val categoriesLive = MutableLiveData<List<CategoryItem>?>()
    private val maxPriceLive = MutableLiveData<Int?>()
    private val tagsState = MutableLiveData<TagsUiState>()
    private val productsCountState = MutableLiveData<ProductsCountState>()
    private val filterCouponResult = MutableLiveData<Event<FilterCouponContainer?>>()

    private val brandsLive = MutableLiveData<List<Brand>?>()
    /**
     * Collects the server filters and categories as they arrive; it is replaced with copies and
     * never reset, so later refreshes start from the previous lists.
     */
    private var filterData = FilterData()
    private var searchDisposable: yo.c_2? = null

    /**
     * Working selection lists: duplicates are allowed, so checking the same tag twice stores it
     * twice, and one uncheck removes only the first equal entry.
     */
    private val selectedTags = arrayListOf<TagItem>()
    private val selectedProductFilters = arrayListOf<ProductFilterItem>()

    private var searchQuery: String? = null

    /**
     * Sent as a string to the categories and max price requests and as an Int to the count use
     * case.
     */
    private var page = 0

    val brandsLiveData: LiveData<List<Brand>?> = brandsLive
    val tagsStateLive: LiveData<TagsUiState> = tagsState
    val filterStateLive: LiveData<FilterUiState> = filterState
    val productsCountLiveData: LiveData<ProductsCountState> = productsCountState
    val maxPriceLiveData: LiveData<Int?> = maxPriceLive
    val filterCouponResultLive: LiveData<Event<FilterCouponContainer?>> =
        filterCouponResult

    /**
     * Each source copies its list into filterData and tries to publish, so the two responses may
     * arrive in either order.
     */
    init {
        filterState.addSource(productFiltersLive) { filters ->
            filterData = filterData.copy(productFilters = filters)
            publishFilterData(filterData)
        }

        filterState.addSource(categoriesLive) { categories ->
            filterData = filterData.copy(categories = categories)
            publishFilterData(filterData)
        }
    }


    fun getPage(): Int = page

    /**
     * Builds a fresh list from the container's statuses, empty when there is no container; after
     * any setter it omits items of type "seasonal", because the setters store the filtered list.
     */
    val selectedProductFiltersField: List<ProductFilterItem>
        get() {
            val statuses: MutableList<ProductFilterItem> = mutableListOf()

            statuses.addAll(filterCouponLive.value?.statuses.orEmpty())
            return statuses
        }

    val rating: Float?
        get() = filterCouponLive.value?.rating

    val brands: List<Brand>?
        get() = filterCouponLive.value?.brands

    private val categoryId: Int?
        get() = filterCouponLive.value?.category?.id

    val sortOrder: String?
        get() = filterCouponLive.value?.sortOrder

    /**
     * Replaces both selection lists and the search text wholesale from the container, then only
     * recounts; categories, filters and max price wait for refresh.
     */
    fun setFilterCouponContainer(page: Int, filterCouponContainer: FilterCouponContainer) {
        this.page = page
        this.filterCouponLive.value = filterCouponContainer
        selectedProductFilters.clear()
        // Statuses and tags from the incoming container seed the selection.
        selectedProductFilters.addAll(filterCouponContainer.statuses.orEmpty())
        selectedTags.clear()
        selectedTags.addAll(filterCouponContainer.tags.orEmpty())

        searchQuery = filterCouponContainer.search

        scheduleSearch()
    }


    /**
     * Empty-named brands are fetched again one by one; a failed fetch or a null body drops the
     * brand through mapNotNull. For example, [A, B(""), C("")] with B's fetch failing becomes [A,
     * C as returned]. The result goes through setBrands, which recounts and reloads the max price.
     */
    fun loadBrands(brands: List<Brand>) {
        viewModelScope.launch {
            // Brands without a name are loaded again from the server
            val newBrands = brands.mapNotNull { brand ->
                if (brand.brandName.isEmpty()) {
                    try {
                        productDaoV5.brand(brand.id).await().data
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    brand
                }
            }
            (Logger.info("loadBrands$newBrands"))

            setBrands(newBrands)
        }
    }

    /**
     * Uses the search text seeded by setFilterCouponContainer; this callback has no failure branch
     * of its own, so on failure tagsState stays Idle.
     */
    fun loadTags(categoryId: Int) {
        tagsState.value = TagsUiState.Idle
        productDaoV5.tags(categoryId, searchQuery)
            .enqueue(object :
                BaseWebApiCallbackV5<BaseServerResponseV5<ArrayList<TagCategory>>>(
                    webApiViewProvider
                ) {
                override fun onSuccess(
                    body: BaseServerResponseV5<ArrayList<TagCategory>>?,
                    response: Response<BaseServerResponseV5<ArrayList<TagCategory>>>,
                    call: Call<BaseServerResponseV5<ArrayList<TagCategory>>>,
                ) {
                    // A null body or null data yields an empty list, so ShowTagsData is still sent
                    // with no groups.
                    val tagGroups: List<TagCategory> = body?.data.orEmpty()


                    val categoryTags = mutableListOf<CategoryTag>()
                    tagGroups.forEach { tagGroup ->
                        val groupName = tagGroup.groupName
                        val color=tagGroup.isColor
                        val tags: ArrayList<TagItem> = ArrayList()
                        tagGroup.tags.forEach { tag ->
                            val tagItem = TagItem(tag.id, tag.name, tag.gradientStartColor,tag.gradientEndColor)
                            tags.add(tagItem)
                        }
                        val categoryTag = CategoryTag(groupName,color,tags)
                        categoryTags.add(categoryTag)
                    }
                    // toList takes a snapshot, so later setTagSelected calls do not change the
                    // list the observer already holds.
                    tagsState.value =
                        TagsUiState.ShowTagsData(categoryTags, selectedTags.toList())
                }
            })
    }

    /**
     * Both loadFilters and loadCategories must succeed before Success replaces Loading, and either
     * failure sets Idle; brands are reloaded only when the container already has some.
     */
    fun refresh() {
        filterState.value = FilterUiState.Loading
        loadFilters()
        loadCategories(searchQuery)
        loadMaxPrice()
        filterCouponLive.value?.brands?.let { loadBrands(it) }
    }

    private fun loadCategories(query: String?) {
        productDaoV5.categories(search = query, page = page.toString()).enqueue(object :
            BaseWebApiCallbackV5<Category.ListServerResponse>(webApiViewProvider) {
            override fun onSuccess(
                body: Category.ListServerResponse?,
                response: Response<Category.ListServerResponse>,
                call: Call<Category.ListServerResponse>,
            ) {
                super.onSuccess(body, response, call)

                (Logger.debug("KURXD" + page))


                val mapper = CategoryItemMapper()
                // A null body leaves categoriesLive unset, so on a first load the state stays
                // Loading.
                if (body != null) {
                    categoriesLive.value = mapper.mapToCategoryItems(body.data)
                }
            }

            override fun onFailure(call: Call<Category.ListServerResponse>, t: Throwable) {
                super.onFailure(call, t)
                setIdleState()
            }
        })
    }

    /**
     * The query is read from the container as it is now; with no container, every filter argument
     * is null apart from the delivery id and the page.
     */
    private fun loadMaxPrice() {
        val filterContainer = filterCouponLive.value
        val selectedCategoryId: Int? = categoryId
        val brandIds = filterContainer?.brands?.map { it.id }
        val statusIds = filterContainer?.statuses?.map { it.id }
        val tagIds = filterContainer?.tags?.map { it.id }
        val search = filterContainer?.search
        val rating = filterContainer?.rating
        val brandNames = filterContainer?.brands?.map { it.brandName }
        productDaoV5.maxPrice(
            deliveryHelper.deliveryId(),
            selectedCategoryId,
            brandIds,
            statusIds,
            tagIds,
            search,
            rating,
            brandNames,
            null,
            page.toString()
        ).enqueue(object :
            BaseWebApiCallbackV5<BaseServerResponseV5<Double>>(webApiViewProvider) {
            override fun onSuccess(
                body: BaseServerResponseV5<Double>?,
                response: Response<BaseServerResponseV5<Double>>,
                call: Call<BaseServerResponseV5<Double>>,
            ) {
                super.onSuccess(body, response, call)
                // Rounds up, so 123.01 becomes 124; a null body or null data posts null, which
                // setPriceTo treats as 0.
                maxPriceLive.postValue(body?.data?.let { ceil(it).toInt() })
            }

            override fun onFailure(call: Call<BaseServerResponseV5<Double>>, t: Throwable) {
                super.onFailure(call, t)
                // On failure the limit becomes a fixed 5000, written both to maxPriceLive and
                // directly into the container.
                maxPriceLive.value = 5000
                // This changes the container in place, so filterCoupon observers get no new value.
                filterCouponLive.value?.maxPriceTo = 5000
            }
        })
    }

    private fun loadFilters() {
        productDaoV5.filters()
            .enqueue(object :
                BaseWebApiCallbackV5<BaseServerResponseV5<ArrayList<Filter>>>(webApiViewProvider) {
                override fun onSuccess(
                    body: BaseServerResponseV5<ArrayList<Filter>>?,
                    response: Response<BaseServerResponseV5<ArrayList<Filter>>>,
                    call: Call<BaseServerResponseV5<ArrayList<Filter>>>,
                ) {
                    super.onSuccess(body, response, call)
                    // A null body leaves the list null, which keeps FilterData incomplete;
                    // otherwise only id, name and type are carried into each ProductFilterItem.
                    val filters = body?.data?.let { couponFilterMapper.map(it) }
                    productFiltersLive.value = filters?.map {
                        ProductFilterItem(
                            it.id,
                            it.name,
                            type = it.type
                        )
                    }
                }

                override fun onFailure(
                    call: Call<BaseServerResponseV5<ArrayList<Filter>>>,
                    t: Throwable,
                ) {
                    super.onFailure(call, t)
                    setIdleState()
                }
            })
    }

    /**
     * Turns 0f into null so a zero slider value means no bound: setRating(0f) clears the rating,
     * while 3.5f is kept. The price setters use it the same way.
     */
    private fun Float.toNullableRating(): Float? {
        return if (this == 0f) null else this
    }

    // Requests the products count 300 ms later, dropping a pending request
    private fun scheduleSearch() {
        // Loading is set right away, before the previous request is dropped and the new one
        // starts.
        productsCountState.value = ProductsCountState.Loading
        if (searchDisposable.nullCheck()) {
            searchDisposable?.dispose()
        }

        // execute is called here with the current page and container, so the count is built from
        // the selection as it stands at this call.
        searchDisposable = io.reactivex.b_2.g()
            .i(300L, TimeUnit.MILLISECONDS)
            .f(
                loadProductsCountCouponUseCase.execute(
                    webApiViewProvider,
                    page, filterCouponLive.value
                )
            )
            .n(xo.a_2.a())
            .p(
                { count -> productsCountState.value = ProductsCountState.ProductsCountSuccess(count) },
                { productsCountState.value = ProductsCountState.Error },
            )
    }

    fun setPriceFrom(priceFrom: Float) {
        filterCouponLive.value =
            filterCouponLive.value?.copy(priceFrom = priceFrom.toNullableRating())
        scheduleSearch()
    }

    fun getPriceFrom(): Float? = filterCouponLive.value?.priceFrom

    fun getPriceTo(): Float? = filterCouponLive.value?.priceTo

    /**
     * An upper bound at or above the known maximum is stored as null: with max 500, 500 clears the
     * bound and 499 keeps it. When no max price has arrived, the maximum counts as 0, so any
     * non-negative value clears the bound.
     */
    fun setPriceTo(priceTo: Float) {
        val maxPrice = maxPriceLive.value ?: 0

        filterCouponLive.value = if (priceTo < maxPrice) {
            filterCouponLive.value?.copy(priceTo = priceTo.toNullableRating())
        } else {
            filterCouponLive.value?.copy(priceTo = null)
        }
        scheduleSearch()
    }

    fun removeBrand(brand: Brand) {
        // filterNot removes every entry equal to the brand; if the container has no brands, both
        // the container and brandsLive get null.
        val new = filterCouponLive.value?.brands?.filterNot { it == brand }

        filterCouponLive.value = filterCouponLive.value?.copy(brands = new)
        brandsLive.value = new?.toMutableList()
        scheduleSearch()
        loadMaxPrice()
    }

    fun setBrands(selectedBrands: List<Brand>) {
        filterCouponLive.value = filterCouponLive.value?.copy(brands = selectedBrands)
        scheduleSearch()
        loadMaxPrice()
        brandsLive.value = selectedBrands
    }

    /**
     * The selection list keeps "seasonal" items, but the container stores only non-seasonal
     * statuses. applyFilters filters the same way.
     */
    fun setProductFilterSelected(item: ProductFilterItem, checked: Boolean) {
        if (checked) {
            selectedProductFilters.add(item)
        } else {
            selectedProductFilters.remove(item)
        }

        filterCouponLive.value =
            filterCouponLive.value?.copy(statuses = selectedProductFilters
                .filter { it.type != "seasonal" })
        scheduleSearch()
        loadMaxPrice()
    }

    fun setRating(rating: Float) {
        filterCouponLive.value = filterCouponLive.value?.copy(rating = rating.toNullableRating())
        scheduleSearch()
        loadMaxPrice()
    }

    /**
     * Sorting does not change the max price query, so only the count is requested again.
     */
    fun setSortOrder(sortParam: String) {
        filterCouponLive.value = filterCouponLive.value?.copy(sortOrder = sortParam)
        scheduleSearch()
    }

    fun setTagSelected(tag: TagItem, checked: Boolean) {
        if (checked) {
            selectedTags.add(tag)
        } else selectedTags.remove(tag)

        filterCouponLive.value = filterCouponLive.value?.copy(tags = selectedTags.toList())
        scheduleSearch()
        loadMaxPrice()
    }

    /**
     * Publishes only when both lists exist. Because filterData keeps old lists, after the first
     * Success a refresh republishes as soon as either new response arrives, pairing it with the
     * previous other list.
     */
    private fun publishFilterData(filterData: FilterData) {
        if (filterData.isComplete) {
            filterState.value = FilterUiState.Success(filterData)
        }
    }

    /**
     * Skips the write when the state is already Idle, so a second failure in the same refresh does
     * not emit Idle again.
     */
    private fun setIdleState() {
        if (filterState.value != FilterUiState.Idle)
            filterState.value = FilterUiState.Idle
    }

    override fun onCleared() {
        filterState.removeSource(productFiltersLive)
        filterState.removeSource(categoriesLive)
        filterState.removeSource(maxPriceLive)

        // Drops a count request still pending so its callbacks do not run after the ViewModel is
        // cleared.
        searchDisposable?.dispose()
        super.onCleared()
    }

    /**
     * Mutates the container in place and starts no recount or max price reload, unlike setBrands.
     */
    fun clearBrands() {
        brandsLive.value = ArrayList()
        filterCouponLive.value?.brands = ArrayList()
    }

    /**
     * isComplete is true only when both lists are non-null; an empty list still counts as present.
     */
    data class FilterData(
        val productFilters: List<ProductFilterItem>? = null,
        val categories: List<CategoryItem>? = null,
    ) {
        val isComplete: Boolean
            get() = productFilters != null && categories != null
    }


    /**
     * Clears fields on the same container instance, so filterCoupon observers get no new value;
     * the search text is kept, and the recount and max price use the cleared instance.
     */
    fun resetFilters() {
        filterCouponLive.value?.priceFrom = null
        filterCouponLive.value?.priceTo = null
        filterCouponLive.value?.brands = null
        filterCouponLive.value?.sortOrder = null
        filterCouponLive.value?.rating = null
        filterCouponLive.value?.category = null
        filterCouponLive.value?.statuses = null
        filterCouponLive.value?.tags = null
        selectedTags.clear()
        selectedProductFilters.clear()
        brandsLive.value = ArrayList()
        scheduleSearch()
        loadMaxPrice()
    }

    /**
     * Only the local list is cleared; the container's tags stay as they are until setTagSelected
     * or applyFilters rebuilds them.
     */
    fun clearSelectedTags() {
        selectedTags.clear()
    }

    /**
     * A null category clears the category filter; otherwise the item is mapped back to a Category
     * before it is stored.
     */
    fun setCategory(category: CategoryItem?) {
        val categoryItemMapper = CategoryItemMapper()
        filterCouponLive.value = filterCouponLive.value?.copy(
            category = category?.let { categoryItemMapper.mapToCategory(it) }
        )
        scheduleSearch()
        loadMaxPrice()
    }

    fun applyFilters() {
        // This throws unless setFilterCouponContainer ran first. Tags are rebuilt from
        // selectedTags, which is seeded from the container.
        val filterContainer = filterCouponLive.value!!.copy(
            tags = selectedTags.toList(),
            statuses = selectedProductFilters
               .filter { it.type != "seasonal" })
        // postValue delivers the Event asynchronously, and each call produces a new Event.
        filterCouponResult.postValue(Event(filterContainer))
    }
}
