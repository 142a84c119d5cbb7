/*
 * Loads a paged product listing for a catalog or search screen and keeps its filter state and
 * analytics in step. A caller sets filters through onFilterApplied or searchValue and then calls
 * loadProduct, which runs loadProductsAsync. That method asks getProductAsync for the next 30-item
 * page, appends the products to itemsLiveData and, on page 1 only, merges the server's facets back
 * into the filter container. The fields page, isLoading, reloadPending and itemsGrid are shared by
 * every load, so clearList or loadProduct(true) must reset paging before a new query. Analytics
 * and Ixlera events are sent while results arrive and when the user taps items or changes filters.
 */
package pl.com.ralmetra.centauros.catalogV6.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.banners.enums.BannerType
import pl.com.ralmetra.centauros.banners.model.MobileBanner
import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.analytics.DashboardCardInfo
import pl.com.ralmetra.centauros.basic.analytics.IScreenType
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.basic.utils.baseExceptionHandler
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallbackV5
import pl.com.ralmetra.centauros.basic.webApi.dao.BannerDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ContentDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.catalogV6.model.SpellCheck
import pl.com.ralmetra.centauros.category.model.Filter
import pl.com.ralmetra.centauros.categoryV6.model.Category
import pl.com.ralmetra.centauros.categoryV6.model.toFacetValue
import pl.com.ralmetra.centauros.dashboard.domain.model.AplaModel
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.TimerDashboardElement
import pl.com.ralmetra.centauros.dashboard.domain.productlist.ProductListRepository
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.filterV6.model.FilterEventHelper
import pl.com.ralmetra.centauros.productV2.model.ListProduct
import pl.com.ralmetra.centauros.productV2.model.SliderProduct
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import pl.com.ralmetra.centauros.search.model.GridProducts
import pl.com.ralmetra.centauros.searchV6.model.CatalogItem
import pl.com.ralmetra.centauros.searchV6.model.FacetValue
import pl.com.ralmetra.centauros.searchV6.model.Filters
import pl.com.ralmetra.centauros.searchV6.model.GridItems
import pl.com.ralmetra.centauros.searchV6.model.Item
import pl.com.ralmetra.centauros.searchV6.model.toBrand
import pl.com.ralmetra.centauros.searchV6.model.toGridProducts
import pl.com.ralmetra.centauros.searchV6.viewModels.AdditionalSearchInfo
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import pl.com.ralmetra.centauros.ixlera.model.ItemSearchClickEvent
import pl.com.ralmetra.centauros.ixlera.model.ItemSearchDetailsEvent
import pl.com.ralmetra.centauros.ixlera.model.ItemSearchFilterEvent
import pl.com.ralmetra.centauros.ixlera.model.setScreenName
import pl.com.ralmetra.centauros.ixlera.model.toFilterMap
import pl.com.ralmetra.centauros.ixlera.model.toFilterMapJsonString
import pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase
import pl.com.ralmetra.centauros.utils.Event
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber

class CatalogViewModel @Inject constructor(
    val productDaoV5: ProductDaoV5,
    val deliveryHelper: DeliveryHelper,
    val bannerDao: BannerDao,
    val favoriteHelper: FavoriteHelper,
    val analyticsHelper: AnalyticsHelper,
    val productListRepository: ProductListRepository,
    val productAddingActionManager: ProductAddingActionManager,
    val loadProductsUseCase: LoadProductsUseCase,
    private val loadProductsUseCaseV2: pl.com.ralmetra.centauros.filterV6.usecase.LoadProductsUseCase,
    val remoteConfigParametersUseCase: RemoteConfigParametersUseCase,
    val contentDao: ContentDao
) : RalmetraViewModel() {

    /**
     * Set only inside the try of loadProductsAsync and cleared by its finally, so a second load
     * started while one is suspended returns early instead of requesting the same page twice.
     */
    private var isLoading = false
    /**
     * Records a from-beginning load requested while another load was running; loadProductsAsync
     * checks it after the network call, throws away that result and restarts from page 1.
     */
    private var reloadPending = false
    /**
     * Holds only the most recently fetched page (items, page count, total), not the accumulated
     * list. While it is null, the paging check treats the page count as 1.
     */
    var itemsGrid: GridItems? = null

    val itemsLiveData = MutableLiveData<List<CatalogItem>>(emptyList())
    val bannerViewModel = MutableLiveData<List<MobileBanner>>(emptyList())

    /**
     * filtersLiveData is the container actually sent with each request, and several methods change
     * it in place. filtersV2LiveData is the one handed to the filter screen and carries the search
     * correlation id.
     */
    val filtersLiveData = MutableLiveData<FilterContainer>(FilterContainer())
    val filtersV2LiveData = MutableLiveData<FilterContainer?>(FilterContainer())
    val availableFiltersLiveData = MutableLiveData<Filters>(Filters())
    val title = MutableLiveData<String>("")
    val aplaModule = MutableLiveData<AplaModel>()

    private val openFiltersEvent = MutableLiveData<Event<FilterContainer>>()
    val observeOpenFiltersEvent: LiveData<Event<FilterContainer>> = openFiltersEvent

    /**
     * One-based number of the next page to request; it goes up only after a non-null response.
     */
    private var page = 1

    var analyticsName: String = "Catalog"

    var sourceScreenType: IScreenType = ScreenType.OTHER
    var recommendedProducts: List<ListProduct> = mutableListOf()

    /**
     * Total from the latest response, kept so refreshProductsAvailability can log the list again
     * with the same total.
     */
    var totalItemsCount = 0

    var additionalSearchInfo: AdditionalSearchInfo? = null

    var dashboardCardInfo: DashboardCardInfo? = null
    var spellCheck: MutableLiveData<SpellCheck> = MutableLiveData()

    /**
     * The setter empties mediaList on the incoming element before storing it, so the stored
     * element never keeps a media list.
     */
    var timerElement: TimerDashboardElement? = null
        set(value) {
            value?.mediaList = emptyList()
            field = value
        }

    /**
     * Makes sure the search-details event is sent once per query; clearList resets it.
     */
    private var wasSearchDetailSent = false
    var wasChangeProduct = true

    /**
     * Both search screen types report "searchbar", and every other screen reports analyticsName.
     */
    fun resolveAnalyticsScreenName(): String {
        return when (this.sourceScreenType) {
            ScreenType.SEARCH, ScreenType.SEARCH_BAR_SUGGESTIONS -> {
                "searchbar"
            }
            else -> {
                this.analyticsName
            }
        }
    }

    /**
     * Does nothing when the current filters have no category id. On success the banner list is
     * replaced with the response body, which may be null.
     */
    fun loadBanner() {
        filtersLiveData.value?.category?.id?.let { id ->
            bannerDao.getBannerForCategory(
                BannerType.APP_CATEGORY.pageId,
                id
            ).enqueue(object : WebApiCallback<MobileBanner.ListServerResponse>(webApiViewProvider, false, false) {
                override fun onSuccess(body: MobileBanner.ListServerResponse?, response: Response<MobileBanner.ListServerResponse>?, call: Call<MobileBanner.ListServerResponse>) {
                    bannerViewModel.value = body?.value
                }
            })
        }
    }


    /**
     * Analytics runs before setFilterContainer so the removed-filter comparison still sees the old
     * filtersLiveData value. A null container still reloads from page 1 using the existing
     * filters.
     */
    fun onFilterApplied(filterContainer: FilterContainer?) {
        filterContainer?.let {
            analyticsNewFilterApplied(it)
            setFilterContainer(it)
        }
        loadProduct(true)
    }

    /**
     * postValue hands each live value its own copy of the container, so a later in-place change to
     * one does not reach the other through the same object. The values arrive on the main thread
     * later, not at once.
     */
    fun setFilterContainer(filterContainer: FilterContainer) {
        filtersLiveData.postValue(filterContainer.copy())
        filtersV2LiveData.postValue(filterContainer.copy())
    }


    /**
     * Resets paging and the search-details flag, but leaves isLoading and reloadPending as they
     * are, so a load already running still finishes and appends its page.
     */
    fun clearList() {
        this.itemsGrid = null
        itemsLiveData.value = emptyList()
        page = 1
        wasSearchDetailSent = false
    }

    /**
     * Starts a fire-and-forget coroutine on the main dispatcher in its own scope rather than
     * viewModelScope. Exceptions are only logged.
     */
    fun loadProduct(isLoadFromBeginning: Boolean = false) {

        CoroutineScope(Dispatchers.Main).launch {
            try {
                loadProductsAsync(isLoadFromBeginning)
            } catch (ex: Exception) {
                Timber.w(ex)
            }
        }
    }


    /**
     * Sets LiveData values directly, so it must run on the main thread. loadProduct does this
     * through Dispatchers.Main.
     */
    suspend fun loadProductsAsync(isLoadFromBeginning: Boolean = false) {

        // The list is cleared before the busy check, so the screen empties at once even when the
        // reload itself has to wait.
        if (isLoadFromBeginning) {
            this.page = 1
            this.itemsLiveData.value = emptyList()
        }

        val tmpFilters = this.filtersLiveData.value

        val isLoading = this.isLoading
        // This return sits outside the try, so it does not clear the flags of the load already
        // running. Only from-beginning requests are remembered; next-page requests made while busy
        // are dropped.
        if (isLoading) {
            if (isLoadFromBeginning) reloadPending = true
            return
        }

        // Elvis binds tighter than "<", so this reads (pages ?: 1) < page. Example: pages = 3 and
        // page = 4 stops paging. A page count of 0, set after a failed response, never stops
        // paging. A null grid stops any page above 1.
        if (itemsGrid?.pages ?: 1 < this.page && itemsGrid?.pages != 0) {
            return
        }

        this.isLoading = true
        this.progressLiveData.value = true
        try {

        // Removes every "<" from the search text by changing the container held in filtersLiveData
        // directly.
        tmpFilters?.search?.let { searchValue ->
            if (searchValue.contains("<")) tmpFilters.search = tmpFilters.search?.replace("<", "")
        }


        // The load suspends here. isLoading must be cleared before the recursive call, otherwise
        // that call would hit the busy check and return with nothing done.
        val loadingProgress = getProductAsync(tmpFilters)
        if (reloadPending) {
            reloadPending = false
            this.isLoading = false
            loadProductsAsync(true)
            return
        }
        // Runs even when the response is null, with an empty list in that case.
        loadProductsUseCase.updateProductsAvailability(loadingProgress?.recommendedProducts ?: emptyList())


        if (loadingProgress != null) {

            // Both analytics helpers read page before it is incremented below, so their "page ==
            // 1" checks refer to the page just fetched.
            sendEventSearchNoResults(loadingProgress)
            extreactRecommendedProductsIfNeeded(loadingProgress)
            loadProductsUseCase.updateProductsAvailability(loadingProgress.products)
            val productList = ArrayList<Item>()
            loadingProgress.products.forEach { productList.add(Item(it)) }

            // Example: a response with 30 products, 5 pages and 140 total gives GridItems(30
            // items, 5, 140, hint).
            this.itemsGrid = GridItems(productList, loadingProgress.totalPages, loadingProgress.totalCount, loadingProgress.spellCheckHint)
            spellCheck.postValue(SpellCheck(loadingProgress.spellCheckHint, tmpFilters?.search ?: "", loadingProgress.products.isEmpty()))

            // Appends the new page to the items already shown. Each ListProduct is cast to
            // CatalogItem.
            val items = itemsLiveData.value?.toMutableList() ?: mutableListOf()
            loadingProgress.products.forEach { product: ListProduct -> items.add(product as CatalogItem) }

            // Changes the container in place, which does not notify observers of filtersLiveData.
            filtersLiveData.value?.spellCheckHint = loadingProgress.spellCheckHint
            itemsLiveData.value = items

            availableFiltersLiveData.value = loadingProgress.filters
            // The server's facets are merged only on the first page of a query, and the merged
            // container is posted to both filter live values.
            if (tmpFilters != null && loadingProgress.filters != null && page == 1) {
                val tmpFilters = updateFilterContainer(tmpFilters, loadingProgress.filters)
                setFilterContainer(tmpFilters)
            }
            // Reached only for a non-null response, so a failed page is requested again with the
            // same number next time.
            page++

            this.progressLiveData.value = false
            this.isLoading = false
        } else {
            // With a page count of 0 the paging check never blocks, so a retry is possible.
            // Example: page 3 fails, so the grid keeps the previous total and the shown list stays
            // as it is. On page 1 the total and the list both become empty.
            itemsGrid = GridItems(emptyList(), 0, if (page == 1) 0 else itemsGrid?.totalCount ?: 0, null)
            this.isLoading = false
            progressLiveData.value = false
            itemsLiveData.value = if (page == 1) emptyList() else itemsLiveData.value
        }
        } finally {
            // Runs for every path inside the try, including the early return after a restart.
            // After that restart, the outer finally clears the flags again.
            this.isLoading = false
            this.progressLiveData.value = false
        }

    }

    /**
     * Requests the current page with a page size of 30. Any exception is printed and yields null,
     * or the already converted result if the analytics step threw. Analytics are logged here,
     * before a pending reload may discard this result.
     */
    private suspend fun getProductAsync(filterContainer: FilterContainer?): GridProducts? {

        var productsResponse: GridProducts? = null
        try {
            val result = loadProductsUseCaseV2.invokeWithFilter(
               this.page, 30, filterContainer
            )
            productsResponse = result?.data?.toGridProducts()
            prepareAnalyticsSearchDetails(productsResponse, filterContainer)


        } catch (e: Exception) {
            e.printStackTrace()
        }
        return productsResponse
    }

    /**
     * Only ListProduct entries of the shown list are refreshed, along with the recommended
     * products. The list is logged again, starting at index 0, only while wasChangeProduct is
     * false.
     */
    suspend fun refreshProductsAvailability() {
        val products = itemsLiveData.value.orEmpty().mapNotNull {
            when (it) {
                is ListProduct -> it
                else -> null
            }
        }
        loadProductsUseCase.updateProductsAvailability(recommendedProducts)
        loadProductsUseCase.updateProductsAvailability(products)

        // Log view item list after refresh product availabilities
        if (products.isNotEmpty() && !wasChangeProduct) logViewItemList(products, totalItemsCount, true, null)
    }

    /**
     * Fills in a category path only while categoryPath is null, then reconciles the selected
     * facets and brands with the server's Filters.
     */
    private fun updateFilterContainer(filterContainer: FilterContainer, filterModel: Filters?): FilterContainer {

        val category = filterContainer.category
        if (category != null && filterContainer.categoryPath == null && filterModel?.categories != null) {
            val categoryId = category.id
            val findCategoryPath = findCategoryPathById(filterModel.categories, categoryId)
            // The path ends at the deepest ancestor that has children. A leaf target is therefore
            // one of the last entry's children, and a target with children is the last entry
            // itself. A top-level target without children gives an empty path and is one of the
            // top-level categories.
            val tmpCategory = findCategoryPath?.lastOrNull()?.children?.find { categoryId == it.id } ?: findCategoryPath?.lastOrNull()?.takeIf {
                it.id == categoryId
            } ?: filterModel.categories.find { it.id == categoryId }
            // An empty path still counts as resolved and stops later runs from searching again. An
            // id not found anywhere gives a null path, and the category becomes null.
            filterContainer.categoryPath = findCategoryPath
            filterContainer.category = tmpCategory
        }
        // selectedBrands falls back to the container's brands only when it is still null after
        // reconciliation.
        updateSelectedFilterModel(filterContainer, filterModel)
        filterContainer.selectedBrands = filterContainer.selectedBrands ?: filterContainer.brands?.map { it.toFacetValue() }
        if (filterContainer.seasonal != null) {
            filterContainer.seasonal?.firstOrNull { it.name.isEmpty() }?.let {
                val tmpSeasonal = filterModel?.seasonal
            }
        }

        // Rebuilds brands from selectedBrands so the two lists match. brands becomes null when
        // selectedBrands is null.
        filterContainer.brands = filterContainer.selectedBrands?.map { it.toBrand() }

        return filterContainer
    }

    /**
     * Each selected facet list is matched against the server's current values of the same kind.
     */
    private fun updateSelectedFilterModel(filterContainer: FilterContainer?, filters: Filters?) {
        filterContainer?.selectedBrands = getSelectedBrandFromList(filterContainer?.selectedBrands, filters?.brands)
        filterContainer?.seasonal = getSelectedFromFilterList(filterContainer?.seasonal, filters?.seasonal?.values)
        filterContainer?.recommended = getSelectedFromFilterList(filterContainer?.recommended, filters?.recommended?.values)
        filterContainer?.promotion = getSelectedFromFilterList(filterContainer?.promotion, filters?.promotions?.values)
    }

    /**
     * Keys are compared case-insensitively. Example: a selected key "ABC" is replaced by the
     * server entry with key "abc", while a selected key with no match is kept unchanged. A null
     * selection stays null.
     */
    private fun getSelectedFromFilterList(selectedList: List<FacetValue>?, filterList: List<FacetValue>?): List<FacetValue>? {
        return selectedList?.map { facetValue ->
            filterList?.find { it.key.lowercase() == facetValue.key.lowercase() } ?: facetValue
        }
    }

    /**
     * Selected brands that already have a name are kept. A nameless one is replaced by the named
     * server brand with the same key, or dropped when there is none.
     */
    private fun getSelectedBrandFromList(selectedList: List<FacetValue>?, filterList: List<FacetValue>?): List<FacetValue>? {
        val selectedBrandList = selectedList?.mapNotNull {
            val name = it.name.isEmpty().not()
            if (name) return@mapNotNull it

            filterList?.find { facetValue -> it.key.lowercase() == facetValue.key.lowercase() && facetValue.name.isEmpty().not() }
        }
        return selectedBrandList
    }

    /**
     * Depth-first search. Categories are added only while returning from a match, so the list runs
     * from deepest to shallowest, and failed branches add nothing. The target itself is added only
     * if it has children.
     */
    private fun findCategoryById(category: Category, categoryId: Int, listCategory: MutableList<Category>): Boolean {
        if (category.id == categoryId) {
            if (category.children.isNotEmpty()) listCategory.add(category)
            return true
        }
        for (element in category.children) {
            if (findCategoryById(element, categoryId, listCategory)) {
                listCategory.add(category)
                return true
            }
        }
        return false
    }

    /**
     * Returns the single path under the first top-level category that contains the id, ordered
     * from root to deepest. Returns null when no top-level category contains it.
     */
    private fun findCategoryPathById(categories: List<Category>, categoryId: Int): List<Category>? {
        val resultCategoryList = mutableListOf<Category>()
        return categories.firstOrNull { findCategoryById(it, categoryId, resultCategoryList) }?.let { resultCategoryList.reversed() }
    }

    /**
     * Only when the first page comes back empty: logs the recommended products as their own list
     * and keeps them for getItemListId and getItemListName.
     */
    private fun extreactRecommendedProductsIfNeeded(data: GridProducts) {
        if (data.products.isEmpty() && page == 1) {
            analyticsHelper.logEvent(
                AnalyticsEvents.ViewItemList(
                    itemList = data.recommendedProducts,
                    itemListName = "może cię zainteresować",
                    itemListId = "no-result-suggestion",
                    numberOfResults = data.recommendedProducts.size,
                    itemType = "product",
                    catalog = "products",
                    filter = filtersLiveData.value
                )
            )
            recommendedProducts = data.recommendedProducts
        }
    }

    /**
     * Fires on page 1 when there are no products, or when there are products together with a
     * spell-check hint, and reports whether a hint exists.
     */
    private fun sendEventSearchNoResults(data: GridProducts) {
        val queryString = filtersLiveData.value?.search ?: ""
        if ((data.products.isEmpty() && page == 1) || data.spellCheckHint != null && data.products.isNotEmpty() && page == 1) {
            analyticsHelper.logEvent(AnalyticsEvents.SearchNoResults(queryString, data.spellCheckHint != null, data.spellCheckHint))
            recommendedProducts = data.recommendedProducts
        }
    }

    /**
     * Called before page is incremented. The correlation id from each response replaces the one in
     * filtersV2LiveData and additionalSearchInfo, but the details event goes out only once per
     * query.
     */
    private fun prepareAnalyticsSearchDetails(resultData: GridProducts?, filterContainer: FilterContainer?) {
        resultData?.products?.let { products ->
            totalItemsCount = resultData.totalCount
            logViewItemList(products, resultData.totalCount, false, resultData.filters)
        }

        if (sourceScreenType == ScreenType.SEARCH || sourceScreenType == ScreenType.SEARCH_BAR_SUGGESTIONS) {
            // Replaces filtersV2LiveData with a copy of the container that was requested. setValue
            // requires the main thread.
            filtersV2LiveData.value = filterContainer?.copy(correlationId = resultData?.correlationId)
            additionalSearchInfo = additionalSearchInfo?.copy(correlationId = resultData?.correlationId)
            if (!wasSearchDetailSent) {
                wasSearchDetailSent = true
                val filterMap = filterContainer.toFilterMap()

                val event = ItemSearchDetailsEvent()
                val builder = event.setCorrelationId(additionalSearchInfo?.correlationId).setFilters(filterMap.toFilterMapJsonString())
                    .setQuery(additionalSearchInfo?.query).setTotalResults(resultData?.totalCount ?: 0).setTotal(resultData?.totalCount ?: 0)
                    .setNoResults(resultData == null || resultData.totalCount == 0).setPreviousQuery(additionalSearchInfo?.lastQuery)
                    .setSuggestionPosition(additionalSearchInfo?.suggestionPosition).setSuggestionUsed(additionalSearchInfo?.suggestion).setPriceTo(filterContainer?.priceTo)
                    .setPriceFrom(filterContainer?.priceFrom)
                    .setScreenName(resolveAnalyticsScreenName())

                IxleraHelper.sendEvent(builder)
            }
        }
    }


    /**
     * With a null grid the size comparison is false, so the screen type id is used.
     */
    fun getItemListId(): String {
        return if (this.recommendedProducts.size > 0 && this.itemsGrid?.items?.size == 0) {
            "no-result-suggestion"
        } else {
            this.sourceScreenType.typeId
        }
    }

    /**
     * Uses the same condition as getItemListId, so the id and the name stay paired.
     */
    fun getItemListName(): String {
        return if (this.recommendedProducts.size > 0 && this.itemsGrid?.items?.size == 0) {
            "może cię zainteresować"
        } else {
            resolveAnalyticsListTypeName()
        }
    }

    /**
     * For categories, the literal prefix is removed. Spaces become hyphens and commas are dropped.
     * Example: "Red Tools, Big" becomes "Red-Tools-Big". The result fills "%%" in typeName and the
     * whole string is lowercased.
     */
    fun resolveAnalyticsListTypeName(): String {
        val listName = when (this.sourceScreenType) {
            ScreenType.CATEGORIES -> filtersLiveData.value?.category?.name?.replace("Wszystko: ", "")

            ScreenType.BRAND -> filtersLiveData.value?.brands?.firstOrNull()?.name
            else -> ""
        }.orEmpty().replace(" ", "-").replace(",", "")
        return (this.sourceScreenType.typeName.replace("%%", listName).lowercase())
    }

    /**
     * The index matches the 30-item page size. Example: page 3 gives 3 * 30 - 30 = 60.
     */
    private fun logViewItemList(products: List<ListProduct>, totalItemsCount: Int, onlyRefresh: Boolean, filter: Filters?) {

        // Set 0 as a first index on list after refresh avaliabilities
        val indexOnList = if (onlyRefresh) 0 else page * 30 - 30
        analyticsHelper.logEvent(
            AnalyticsEvents.ViewItemList(
                products,
                resolveAnalyticsListTypeName(),
                this.sourceScreenType.typeId,
                totalItemsCount,
                "product",
                "products",
                indexOnList,
                filtersLiveData.value,
                dashboardCardInfo,
                filter
            )
        )
    }

    /**
     * Requires filtersV2LiveData to hold a container; a null value throws here.
     */
    fun openFilters() {
        openFiltersEvent.postValue(Event(filtersV2LiveData.value!!))
    }

    /**
     * Clears the old correlation id, then sets the search text in place on both containers. Each
     * is reassigned to its live value so observers are notified. No load is started here.
     */
    fun searchValue(value: String?, additionalSearchInfo: AdditionalSearchInfo) {

        filtersV2LiveData.value = filtersV2LiveData.value?.copy(correlationId = null)

        this.additionalSearchInfo = additionalSearchInfo.copy()

        this.sourceScreenType = additionalSearchInfo.screenType
        filtersV2LiveData.value = filtersV2LiveData.value?.also { it.search = value }
        filtersLiveData.value = filtersLiveData.value?.also { it.search = value }

        Timber.i(filtersLiveData.value.toString())
    }

    /**
     * A model passed in is used as is. Otherwise the model is fetched by card id, and failures are
     * only logged. When both are null, nothing happens.
     */
    fun loadAplaModule(cardId: String?, aplaModel: AplaModel?) {
        if (aplaModel != null) {
            aplaModule.value = aplaModel
        } else if (cardId != null) {
            viewModelScope.launch(baseExceptionHandler) {
                try {
                    val apiModel = productListRepository.getElements(cardId);
                    aplaModule.value = apiModel.aplaModule
                } catch (ex: Exception) {
                    Timber.w(ex)
                }
            }
        }
    }


    /**
     * Returns at once. The value is filled later with the name of the filter whose id equals guid,
     * or "" when none matches. A blank guid leaves "".
     */
    fun getSeasonalCampaignNameByGuid(guid: String): MutableLiveData<String> {
        val seasonalNameData = MutableLiveData("")

        if (guid.isBlank()) {
            return seasonalNameData
        }

        productDaoV5.filters().enqueue(object : WebApiCallbackV5<BaseServerResponseV5<java.util.ArrayList<Filter>>>(webApiViewProvider) {
            override fun success(
                body: BaseServerResponseV5<java.util.ArrayList<Filter>>?,
                response: Response<BaseServerResponseV5<java.util.ArrayList<Filter>>>,
                call: Call<BaseServerResponseV5<java.util.ArrayList<Filter>>>
            ) {
                body?.let {it ->
                    val result = it.data?.firstOrNull { filterModel -> filterModel.id == guid }?.name ?: ""
                    seasonalNameData.postValue(result)
                }

            }
        })

        return seasonalNameData
    }

    /**
     * The index is the item's position in the whole shown list. No event is sent when no
     * SliderProduct has this id.
     */
    fun analyticsSearchItemTapProduct(productId: Int, productType: String) {

        val itemList = itemsLiveData.value.orEmpty()
        var indexOfItem = itemList.indexOfFirst { it ->
            when (it) {
                is SliderProduct -> {
                    it.id == productId
                }
                else -> false
            }
        }
        if (indexOfItem != -1) {
            val product = itemList.get(indexOfItem) as SliderProduct
            val event = ItemSearchClickEvent.createBasedOnProduct(
                product,
                this.additionalSearchInfo,
                indexOfItem,
                productType, resolveAnalyticsScreenName()
            )
            IxleraHelper.sendEvent(event)
        }

    }

    /**
     * Compares the current filters with the new ones before they are stored. page - 1 is the
     * number of pages already loaded.
     */
    fun analyticsNewFilterApplied(filterContainer: FilterContainer) {

        FilterEventHelper.compareAndSendFilterRemovedEvent(
            analyticsHelper,
            filtersLiveData.value,
            filterContainer,
            resolveAnalyticsListTypeName(),
            this.sourceScreenType.typeId
        )

        val event = ItemSearchFilterEvent.createBasedOnFilters(
            filterContainer,
            this.additionalSearchInfo,
            this.page - 1, resolveAnalyticsScreenName()
        )
        IxleraHelper.sendEvent(event)

    }

    /**
     * True until a page after the first has been reached, and otherwise only while the last
     * fetched grid had items. A failed later page leaves an empty grid, so this becomes false.
     */
    fun canLoadMore(): Boolean {
        return this.page <= 1 || this.itemsGrid?.items?.isEmpty() != true
    }

}
