/*
 * Holds the state of a product filter screen: the current FilterContainer, the filters available
 * for it and a products-count state, each exposed as LiveData. Most user changes (price bounds,
 * sort order, brand removal, dynamic, seasonal, promotion or recommended facets) replace or mutate
 * the container and then call reloadProductsTotalCount. That method cancels any running load and
 * starts a new one through LoadProductsUseCase, whose result replaces the available filters. Tags
 * and promoted items are kept in separate lists that initFilterContainer fills and clearFilters
 * empties, and they are merged into the container only when confirmFilters emits a one-off event.
 * initFilterContainer or setFilterContainer should run first, because most methods do nothing
 * while the container is null.
 */
package pl.com.ralmetra.centauros.filterV6.viewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.categoryV6.model.Brand
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.filterV6.model.ProductFilterItem
import pl.com.ralmetra.centauros.filterV6.model.TagItem
import pl.com.ralmetra.centauros.filterV6.usecase.LoadProductsUseCase
import pl.com.ralmetra.centauros.news.model.PremiereSortOrder
import pl.com.ralmetra.centauros.searchV6.model.FacetValue
import pl.com.ralmetra.centauros.searchV6.model.Filters
import pl.com.ralmetra.centauros.utils.Event
import javax.inject.Inject

class FilterViewModelV2 @Inject constructor(
    val loadProductsUseCase: LoadProductsUseCase,
) : RalmetraViewModel() {

    private val filterContainerLiveData = MutableLiveData<FilterContainer>()
    private val availableFiltersLiveData = MutableLiveData<Filters>()

    private val productsTotalCountLiveData = MutableLiveData<ProductsCountState>()
    private val confirmFiltersEvent = MutableLiveData<Event<FilterContainer>>()

    val observeFilterContainerLiveData = filterContainerLiveData
    val observeAvailableFiltersLiveData = availableFiltersLiveData

    val observeConfirmFiltersEvent: LiveData<Event<FilterContainer>> = confirmFiltersEvent
    val observeProductsTotalCount: LiveData<ProductsCountState> = productsTotalCountLiveData

    /**
     * These selections live outside the container until confirmFilters copies them in, so changing
     * them does not trigger a reload.
     */
    private val selectedTags = mutableListOf<TagItem>()
    private val selectedPromotedItems = mutableListOf<ProductFilterItem>()

    /**
     * Only the latest load is kept: cancelling the previous job stops an older, slower result from
     * overwriting a newer one.
     */
    private var reloadJob: Job? = null

    fun setFilterContainer(filterContainer: FilterContainer) {
        filterContainerLiveData.value = filterContainer
        reloadProductsTotalCount()
    }

    /**
     * Sets the count state only to Loading or Error; Success comes from initTotalCount or
     * setTotalCountLiveData. The flag ends up in Filters.isReloadFromPrice so observers can tell a
     * price-driven reload apart.
     */
    private fun reloadProductsTotalCount(isPriceChanged: Boolean = false) {
        // The container is read before launching, so the load uses the state as it was at the
        // moment of the change.
        val filterContainer= filterContainerLiveData.value ?: return
        productsTotalCountLiveData.value = ProductsCountState.ProductsCountLoading
        reloadJob?.cancel()
        reloadJob = viewModelScope.launch {
            try {
                val result = loadProductsUseCase.invoke(filterContainer)
                applyFilterChanges(result, isPriceChanged)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                productsTotalCountLiveData.value = ProductsCountState.ProductsCountError
            }
        }
    }

    /**
     * A result without a price range keeps the previous available filters but with totalCount 0.
     * For example, previous filters with totalCount 42 and a result with price null give
     * totalCount 0. If there were no previous filters, the value becomes null.
     */
    private fun applyFilterChanges(filters: Filters, isPriceChanged: Boolean) {
        availableFiltersLiveData.value = if (filters.price != null) {
            filters.copy(
                isReloadFromPrice = isPriceChanged
            )
        } else {
            availableFiltersLiveData.value?.copy(totalCount = 0, isReloadFromPrice = isPriceChanged)
        }
    }

    fun setTotalCountLiveData(state: ProductsCountState) {
        productsTotalCountLiveData.value = state
    }

    private fun initTotalCount(filters: Filters) {
        productsTotalCountLiveData.value = ProductsCountState.ProductsCountSuccess(filters.totalCount)
    }

    /**
     * Sets the container, filters and count directly without starting a load, since the caller
     * already supplies the matching Filters.
     */
    fun initFilterContainer(filterContainer: FilterContainer, filters: Filters) {
        filterContainerLiveData.value = filterContainer
        availableFiltersLiveData.value = filters
        // The container's tags, statuses and seasonal campaigns stay selected until cleared.
        selectedTags.run { clear(); addAll(filterContainer.tags.orEmpty()) }
        selectedPromotedItems.run { clear(); addAll(filterContainer.statuses.orEmpty() + filterContainer.seasonalCampaignIds.orEmpty()) }
        initTotalCount(filters)
    }

    /**
     * The cleared container keeps only the fields that define where the screen was opened from.
     * Selected tags and promoted items are emptied too, so a later confirmFilters writes empty
     * lists.
     */
    fun clearFilters() {
        filterContainerLiveData.value = getClearedFilters()
        // Nulls these four fields on the container just stored, whatever the FilterContainer
        // constructor sets them to.
        filterContainerLiveData.value?.apply {
            rating = null
            statuses = null
            tags = null
            seasonalCampaignIds = null
        }
        selectedTags.clear()
        selectedPromotedItems.clear()
        reloadProductsTotalCount()
    }

    /**
     * Branches are checked in order, so a container flagged both isFromCategory and isFromBrands
     * is cleared as a category one. The ingredient case keeps only the "ingredient" entry of
     * dynamicFilter, so {ingredient, color} becomes {ingredient}. couponId survives only in the
     * ingredient and default cases.
     */
    private fun getClearedFilters(): FilterContainer {
        val container = filterContainerLiveData.value ?: FilterContainer()
        return when {
            container.isFromCategory -> {
                FilterContainer(
                    category = container.category,
                    categoryPath = container.categoryPath,
                    sortOrder = container.sortOrder,
                    isFromCategory = true
                )
            }
            container.isFromBrands -> {
                FilterContainer(
                    brands = container.brands,
                    selectedBrands = container.selectedBrands,
                    sortOrder = container.sortOrder,
                    isFromBrands = true
                )
            }
            container.isFromIngredient -> {
                FilterContainer(
                    isFromIngredient = true,
                    dynamicFilter = container.dynamicFilter
                        ?.filter { it.key == "ingredient" }?.toMutableMap() ?: mutableMapOf(),
                    sortOrder = container.sortOrder
                ).apply {
                    couponId = container.couponId
                }
            }
            else -> {
                FilterContainer(
                    search = container.search,
                    sortOrder = container.sortOrder
                ).apply {
                    couponId = container.couponId
                }
            }
        }
    }

    /**
     * Throws if no container has been set. Promoted items are split by type: items typed "status"
     * and "seasonal" give statuses [status] and seasonalCampaignIds [seasonal].
     */
    fun confirmFilters() {
        confirmFiltersEvent.postValue(
            Event(
                filterContainerLiveData.value!!.copy(
                    statuses = selectedPromotedItems.filter { it.type != "seasonal" },
                    seasonalCampaignIds = selectedPromotedItems.filter { it.type == "seasonal" },
                    tags = selectedTags.toList(),
                )
            )
        )
    }

    /**
     * A value equal to the available maximum, or zero, is stored as null, meaning no upper bound.
     * With max 5000, 5000f stores null and 1200f stores 1200f. Nothing happens until available
     * filters with a price exist.
     */
    fun priceTo(price: Float) {
        val availablePrice = availableFiltersLiveData.value?.price ?: return
        if (price == availablePrice.max.toFloat()) {
            filterContainerLiveData.value =
                filterContainerLiveData.value?.copy(priceTo = null)
        } else {
            filterContainerLiveData.value =
                filterContainerLiveData.value?.copy(priceTo = price.nullWhenZero())
        }
        reloadProductsTotalCount(true)
    }

    /**
     * Falls back to the available maximum when no upper bound is set, giving the slider a
     * position.
     */
    fun priceTo() =
        filterContainerLiveData.value?.priceTo ?: availableFiltersLiveData.value?.price?.max?.toFloat()

    /**
     * Uses 0 and 5000 when the available filters carry no price range.
     */
    fun setMinMaxPrice() {
        val priceMin = availableFiltersLiveData.value?.price?.min ?: 0
        val priceMax = availableFiltersLiveData.value?.price?.max ?: 5000
        filterContainerLiveData.value = filterContainerLiveData.value?.copy(
            priceMin = priceMin.toFloat(),
            priceMax = priceMax.toFloat()
        )
    }

    /**
     * Mirrors priceTo: a value equal to the available minimum, or zero, is stored as null, meaning
     * no lower bound.
     */
    fun priceFrom(price: Float) {
        val availablePrice = availableFiltersLiveData.value?.price ?: return
        if (price == availablePrice.min.toFloat()) {
            filterContainerLiveData.value =
                filterContainerLiveData.value?.copy(priceFrom = null)
        } else {
            filterContainerLiveData.value =
                filterContainerLiveData.value?.copy(priceFrom = price.nullWhenZero())
        }
        reloadProductsTotalCount(true)
    }

    /**
     * Falls back to the available minimum when no lower bound is set.
     */
    fun priceFrom() =
        filterContainerLiveData.value?.priceFrom ?: availableFiltersLiveData.value?.price?.min?.toFloat()

    /**
     * Mutates the stored container in place, so observers of the container LiveData are not
     * notified; only the reload follows. isChangeSortOrder is true whenever the query differs from
     * the default one.
     */
    fun setSortOrder(
        sortParam: PremiereSortOrder,
        context: Context,
        isOnClick: Boolean
    ) {
        filterContainerLiveData.value?.sortOrder = sortParam.query
        filterContainerLiveData.value?.sortOrderName = context.getString(sortParam.textStringId)
        filterContainerLiveData.value?.isChangeSortOrder =
            sortParam.query != PremiereSortOrder.DEFAULT.query
        reloadProductsTotalCount()
    }

    fun getSortOrder(): String? = filterContainerLiveData.value?.sortOrder

    /**
     * Brands are removed by equality, while selectedBrands entries are removed when their key
     * equals the brand id as a string.
     */
    fun removeSingleBrand(brand: Brand) {
        filterContainerLiveData.value = filterContainerLiveData.value?.copy(
            brands = filterContainerLiveData.value?.brands
                ?.filter { it != brand },
            selectedBrands = filterContainerLiveData.value?.selectedBrands
                ?.filter { it.key != brand.id.toString() }
        )
        reloadProductsTotalCount()
    }

    /**
     * A null map clears the dynamic filter entirely. The copy to a mutable map keeps later edits
     * from touching the caller's map.
     */
    fun changeSelectedDynamicFilter(dynamicFiler: Map<String, List<FacetValue>>?) {
        filterContainerLiveData.value =
            filterContainerLiveData.value?.copy(dynamicFilter = dynamicFiler?.toMutableMap())
        reloadProductsTotalCount()
    }

    /**
     * Selecting appends the item even if it is already present; deselecting drops every equal
     * entry. setPromotedItem and setRecommendedItem follow the same rule for their own lists.
     */
    fun setSeasonalItem(item: FacetValue, isItemSelected: Boolean) {
        val currentSeasonal = filterContainerLiveData.value?.seasonal.orEmpty()
        filterContainerLiveData.value = filterContainerLiveData.value?.copy(
            seasonal = if (isItemSelected) {
                currentSeasonal + item
            } else {
                currentSeasonal.filter { it != item }
            }
        )
        reloadProductsTotalCount()
    }

    fun setPromotedItem(item: FacetValue, isItemSelected: Boolean) {
        val currentPromotion = filterContainerLiveData.value?.promotion.orEmpty()
        filterContainerLiveData.value = filterContainerLiveData.value?.copy(
            promotion = if (isItemSelected) {
                currentPromotion + item
            } else {
                currentPromotion.filter { it != item }
            }
        )
        reloadProductsTotalCount()
    }

    fun setRecommendedItem(item: FacetValue, isItemSelected: Boolean) {
        val currentRecommend = filterContainerLiveData.value?.recommended.orEmpty()
        filterContainerLiveData.value = filterContainerLiveData.value?.copy(
            recommended = if (isItemSelected) {
                currentRecommend + item
            } else {
                currentRecommend.filter { it != item }
            }
        )
        reloadProductsTotalCount()
    }

    /**
     * Zero is treated as "no bound", so a slider dragged to 0 sends no filter.
     */
    private fun Float.nullWhenZero(): Float? = if (this == 0f) null else this

    /**
     * Count state shown next to the confirm action; the count is only carried by the Success case.
     */
    sealed class ProductsCountState {
        data object ProductsCountError : ProductsCountState()
        data object ProductsCountLoading : ProductsCountState()
        data class ProductsCountSuccess(
            val count: Int
        ) : ProductsCountState()
    }

}
