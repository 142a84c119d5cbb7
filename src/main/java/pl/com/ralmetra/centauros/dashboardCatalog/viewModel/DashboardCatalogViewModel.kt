/*
 * Drives a dashboard catalog screen: it loads the category tree, builds selectable category rows,
 * pages products from the server, and fetches the maximum price and a seasonal campaign name.
 * filtersLiveData holds the current FilterContainer, which is the shared state that every request
 * reads and some callbacks change in place. Assigning fixedFilterContainer pushes a copy into it
 * and starts a max-price fetch. categoryLiveData is rebuilt whenever the categories or the filters
 * change. loadProducts appends pages of PRODUCT_QUANTITY until totalPages is passed, and
 * loadProducts(true) resets paging and causes any responses still in flight to be dropped.
 */
package pl.com.ralmetra.centauros.dashboardCatalog.viewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper
import pl.com.ralmetra.centauros.basic.utils.baseExceptionHandler
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallbackV5
import pl.com.ralmetra.centauros.basic.webApi.dao.BannerDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.category.model.Filter
import pl.com.ralmetra.centauros.categoryV6.model.Category
import pl.com.ralmetra.centauros.dashboard.domain.model.AplaModel
import pl.com.ralmetra.centauros.dashboard.domain.productlist.ProductListRepository
import pl.com.ralmetra.centauros.dashboardCatalog.model.CategoryHolder
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.productV2.model.ListProduct
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import pl.com.ralmetra.centauros.search.model.GridProducts
import pl.com.ralmetra.centauros.utils.Event
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber

private const val FIRST_PAGE = 1
/**
 * Page size sent with each product request.
 */
private const val PRODUCT_QUANTITY = 30
/**
 * Id of the "all products" category row; getCategoryId turns it into no category filter.
 */
private const val EMPTY_CATEGORY_ID = 0

class DashboardCatalogViewModel @Inject constructor(
        val context: Context,
        val productDaoV5: ProductDaoV5,
        val deliveryHelper: DeliveryHelper,
        val bannerDao: BannerDao,
        val favoriteHelper: FavoriteHelper,
        val productListRepository: ProductListRepository,
        val productAddingActionManager: ProductAddingActionManager
) : RalmetraViewModel() {
    /**
     * Blocks a second product request while one is in flight; it is cleared on success, on failure
     * and on a reset.
     */
    private var isLoading: Boolean = false

    /**
     * Identifies the latest product list request; responses from older requests are ignored.
     */
    private var productsRequestId = 0

    /**
     * Holds the last page response; its totalPages bounds further paging in loadProducts.
     */
    var productGrid: GridProducts? = null
    val productsLiveData = MutableLiveData<List<ListProduct>>(emptyList())

    var fixedFilterContainer = FilterContainer()
        set(value) {
            field = value
            // Only a copy goes live, so reassigning fields such as category on the live container
            // leaves the stored fixed container as it was.
            updateFilterContainer(value.copy())
        }
    val filtersLiveData = MutableLiveData<FilterContainer>(FilterContainer())
    /**
     * Category rows for the screen, re-derived from categoryGroupLiveData and filtersLiveData by
     * the sources added in init.
     */
    val categoryLiveData = MediatorLiveData<List<CategoryHolder>>()

    val categoryGroupLiveData = MutableLiveData<List<Category>>(ArrayList())

    private val openFiltersEvent: MutableLiveData<Event<FilterContainer>> = MutableLiveData()
    val observeOpenFiltersEvent: LiveData<Event<FilterContainer>> = openFiltersEvent

    val aplaModule = MutableLiveData<AplaModel>()

    /**
     * Next page to request; it is reset to 1 and advanced after each successful response.
     */
    private var page = 1

    val categoryName = MutableLiveData<String>()

    /**
     * Both sources rebuild the whole row list, so a new category list and a filter change each
     * re-derive which row is selected.
     */
    init {
        categoryLiveData.addSource(categoryGroupLiveData) {
            categoryLiveData.value = prepareCategoryHolder()
        }
        categoryLiveData.addSource(filtersLiveData) {
            categoryLiveData.value = prepareCategoryHolder()
        }
    }

    fun loadAllCategories() {
        // The id is captured before the call, so the name found on success belongs to the category
        // selected when the request was made.
        val categoryIdLocal = filtersLiveData.value?.category?.id
        // Only the first seasonal campaign is sent with the categories request.
        val seasonalCampaignId = filtersLiveData.value?.seasonalCampaignIds?.firstOrNull()?.id
        productDaoV5.getCategories(seasonalCampaignId, filtersLiveData.value?.search, null, filtersLiveData.value?.statuses?.map { it.id }).enqueue(object : WebApiCallbackV5<Category.ListServerResponse>(webApiViewProvider) {
            override fun success(body: Category.ListServerResponse?, response: Response<Category.ListServerResponse>, call: Call<Category.ListServerResponse>) {
                super.success(body, response, call)
                val categoryList = body?.data ?: listOf()
                categoryGroupLiveData.value = categoryList

                // pobieranie nazwy kategorii
                categoryIdLocal?.let { id ->
                    val foundCategory = findCategoryById(id, categoryList)
                    // If the id is nowhere in the tree, categoryName keeps its old value.
                    foundCategory?.let {
                        categoryName.value = it.name
                    }
                }
            }
        })
    }

    /**
     * Searches depth-first and checks each node before its children, so the first match wins; for
     * [A(1, children [B(5)]), C(5)], searching 5 returns B.
     */
    private fun findCategoryById(categoryId: Int, category: List<Category>): Category? {
        for (c in category) {
            if (categoryId == c.id) return c
            val c2 = findCategoryById(categoryId, c.children)
            if (c2 != null) return c2
        }
        return null
    }

    /**
     * Toggles the tapped row. A selected row clears the category filter, and any other row sets a
     * new Category built from only its id and name. Products then reload from page 1.
     */
    fun selectCategory(categoryHolder: CategoryHolder) {
        // Rows are matched by Category equality; a holder that is not in the current list is
        // ignored.
        val category = categoryLiveData.value?.firstOrNull { it.category == categoryHolder.category } ?: return

        val previousCategory = filtersLiveData.value?.category
        val newCategory = Category(categoryHolder.category.id, categoryHolder.category.name)
        var filterCategory: Category? = if (category.isSelected) null else newCategory

        filtersLiveData.value?.category = filterCategory
        // The container is changed in place, so loadProducts below already sees the new category,
        // even though postValue reaches observers later.
        filtersLiveData.postValue(filtersLiveData.value)

        loadProducts(true)
    }

    fun loadProducts(isLoadFromBeginning: Boolean = false) {
        if (isLoadFromBeginning) {
            page = 1
            // Bumping the id makes older responses be dropped, and clearing isLoading lets the new
            // first page start even while an old request is pending.
            productsRequestId++
            isLoading = false
            productsLiveData.value = listOf()
        }
        val filterConatiner = filtersLiveData.value
        // Since && binds tighter than ||, this stops when loading, or when page exceeds totalPages
        // and totalPages is not 0. For example, totalPages 3 and page 4 stops. With no grid yet,
        // the limit is 1, so page 1 proceeds. With totalPages 0, paging is never capped.
        if (isLoading || page > (productGrid?.totalPages ?: 1) && productGrid?.totalPages != 0) return
        isLoading = true
        progressLiveData.value = true
        val requestId = productsRequestId

        // The "<" is stripped from the shared container itself, so later requests and observers
        // also see the cleaned search.
        if (filterConatiner?.search?.contains("<") == true) {
            filterConatiner.search = filterConatiner.search?.replace("<", "")
        }

        val categoryId = getCategoryId(filterConatiner)

        productDaoV5.products(
                pageSize = PRODUCT_QUANTITY,
                page = page,
                shopNumber = deliveryHelper.getVirtualShopNumber(),
                searchQuery = filterConatiner?.search,
                categoryId = categoryId,
                priceTo = filterConatiner?.priceTo,
                priceFrom = filterConatiner?.priceFrom,
                rating = filterConatiner?.rating,
                sortOrder = filterConatiner?.sortOrder,
                brands = filterConatiner?.brands?.map { it.id },
                seasonalCampaignIds = filterConatiner?.seasonalCampaignIds?.map { it.id },
                tags = filterConatiner?.tags?.map { it.id },
                statuses = filterConatiner?.statuses?.map { it.id }
        ).enqueue(object : WebApiCallbackV5<BaseServerResponseV5<GridProducts>>(webApiViewProvider) {
            override fun success(body: BaseServerResponseV5<GridProducts>?, response: Response<BaseServerResponseV5<GridProducts>>, call: Call<BaseServerResponseV5<GridProducts>>) {
                super.success(body, response, call)
                // Ignores responses to a request that a later reset has replaced.
                if (requestId != productsRequestId) return
                productGrid = body?.data

                val productList: MutableList<ListProduct> = productsLiveData.value?.toMutableList()
                        ?: mutableListOf()

                // When products is null, the list stays the same, but page still advances below.
                body?.data?.products?.let { products ->
                    productList.addAll(products)
                    productsLiveData.value = productList
                }

                page++
                progressLiveData.value = false
                isLoading = false
                // The hint is written into the current container without emitting a new value.
                filtersLiveData.value?.spellCheckHint = body?.data?.spellCheckHint
            }

            override fun onFailure(call: Call<BaseServerResponseV5<GridProducts>>, t: Throwable) {
                super.onFailure(call, t)
                // A failed current request leaves page unchanged, so the next call asks for the
                // same page again.
                if (requestId != productsRequestId) return
                isLoading = false
                progressLiveData.value = false
            }
        })
    }

    /**
     * Both -1 and EMPTY_CATEGORY_ID mean no category filter; for example, id 0 gives null and id
     * 12 gives 12.
     */
    private fun getCategoryId(filterContainer: FilterContainer?): Int? {
        val filterContainerCategoryId = filterContainer?.category?.id ?: return null
        if (filterContainerCategoryId == -1 || filterContainerCategoryId == EMPTY_CATEGORY_ID) {
            return null
        }
        return filterContainerCategoryId

    }

    /**
     * Puts the "all products" row first, followed by one row per top-level category, with children
     * not flattened. A row is selected when its id equals the filter's category id. When the
     * filter has no category, no row is selected, because null never equals an id.
     */
    private fun prepareCategoryHolder(): List<CategoryHolder> {
        val categoryHolders = mutableListOf<CategoryHolder>()
        val filterContainer = filtersLiveData.value
        val categoryList = categoryGroupLiveData.value

        val noCategory = Category(EMPTY_CATEGORY_ID, context.getString(R.string.filter_category_all_products))
        categoryHolders.add(CategoryHolder(noCategory, filterContainer?.category?.id == EMPTY_CATEGORY_ID))

        categoryList?.forEach {
            categoryHolders.add(CategoryHolder(it, filterContainer?.category?.id == it.id))
        }
        return categoryHolders
    }

    /**
     * Publishes the container, then asks the server for the highest price that matches it. The
     * response fills maxPriceTo and a missing category on whatever container is current when the
     * response arrives.
     */
    fun updateFilterContainer(filterContainer: FilterContainer) {
        filtersLiveData.value = filterContainer
        val filterContainer = filtersLiveData.value

        val filterConatinerCategoryId = getCategoryId(filterContainer)

        productDaoV5.maxPrice(
                shopNumber = deliveryHelper.getVirtualShopNumber(),
                categoryId = filterConatinerCategoryId,
                statuses = filterContainer?.statuses?.map { it.id },
                brandIds = filterContainer?.brands?.map { it.id },
                tags = filterContainer?.tags?.map { it.id },
                searchQuery = filterContainer?.search,
                rating = filterContainer?.rating,
                brands = filterContainer?.brands?.map { it.brandName },
                seasonalCampaignIds = filterContainer?.seasonalCampaignIds?.map { it.id }
        ).enqueue(object : WebApiCallbackV5<BaseServerResponseV5<Double>>(webApiViewProvider) {
            override fun onResponse(call: Call<BaseServerResponseV5<Double>>, response: Response<BaseServerResponseV5<Double>>) {
                super.onResponse(call, response)
                val _filterContainer = filtersLiveData.value
                // Rounds up to a whole number, so 49.01 becomes 50. A missing body or data exits
                // without touching the filters.
                val maxPriceTo = response.body()?.data?.let { ceil(it).toInt() } ?: return
                _filterContainer?.maxPriceTo = maxPriceTo
                val id = _filterContainer?.category?.id
                if (id == null) {
                    // A container with no category gets the "all products" entry, so that row
                    // shows as selected.
                    _filterContainer?.category = Category(EMPTY_CATEGORY_ID, context.getString(R.string.filter_category_all_products))
                }
                // Reassigning the same changed object emits it again, which rebuilds
                // categoryLiveData through the mediator.
                filtersLiveData.value = _filterContainer!!
            }

            override fun onFailure(call: Call<BaseServerResponseV5<Double>>, t: Throwable) {
                super.onFailure(call, t)
                Timber.e(t)
            }
        })
    }

    /**
     * A given model is used as is. Otherwise the module is fetched by card id on each call, and
     * nothing happens when cardId is null.
     */
    fun loadAplaModule(cardId: String?, apla: AplaModel?) {
        if (apla != null) { // jesli mamy passa
            aplaModule.value = apla
        } else { // jesli nie mamy passa wczytujemy kazdorazowo
            cardId?.let {
                viewModelScope.launch(baseExceptionHandler) {
                    try {
                        val elements = productListRepository.getElements(it)
                        // When the fetched elements have no module, aplaModule keeps its old
                        // value. Any exception is only logged as a warning.
                        elements.aplaModule?.let {
                            aplaModule.value = it
                        }
                    } catch (exception: Exception) {
                        Timber.w(exception)
                    }
                }

            }


        }
    }

    /**
     * Each call returns a new LiveData that starts as "". For a non-blank guid, it posts the name
     * of the filter whose id equals the guid, or "" when none matches. A blank guid stays "".
     */
    fun getSeasonalCampaignNameByGuid(guid: String) = MutableLiveData("").also { seasonalName ->
        if (guid.isNotBlank())
            productDaoV5.filters().enqueue(object : WebApiCallbackV5<BaseServerResponseV5<ArrayList<Filter>>>(webApiViewProvider) {
                override fun success(body: BaseServerResponseV5<ArrayList<Filter>>?, response: Response<BaseServerResponseV5<ArrayList<Filter>>>, call: Call<BaseServerResponseV5<ArrayList<Filter>>>) {
                    body?.let {
                        val listOfCampaigns = body.data?.firstOrNull { it.id == guid }
                        seasonalName.postValue(listOfCampaigns?.name ?: "")
                    }
                }
            })
    }


}
