/*
 * Runs a brand picker for the product filter: loadBrands fetches the brands that match a
 * FilterContainer, and the view model keeps those brands, a set of selected brands and a search
 * text. Each change to any of the three calls publishState, which rebuilds a ShowBrands state from
 * all of them and sends it through the LiveData. loadBrands must run first to fill the list. Until
 * a response arrives, toggling or searching publishes an empty brand list with the current
 * selection.
 */
package pl.com.ralmetra.centauros.filterV6.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.categoryV6.model.Brand
import pl.com.ralmetra.centauros.filterV6.model.BrandItem
import pl.com.ralmetra.centauros.filterV6.model.BrandSelectionItem
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.basic.webApi.BaseWebApiCallbackV5
import retrofit2.Call
import retrofit2.Response
import java.util.Locale

class BrandsSelectViewModel(
    private val productDaoV5: ProductDaoV5,
    private val deliveryHelper: DeliveryHelper
) : BaseViewModel() {

    /**
     * Loading is set when loadBrands starts, Failure when the request fails, and ShowBrands on
     * every publishState call.
     */
    sealed class State {

        object Loading : State()
        object Failure : State()

        data class ShowBrands(
            val brands: List<BrandItem>,
            val selectedBrands: List<Brand>
        ) : State()

    }

    /**
     * Null acts like an empty query, and every name contains the empty string, so all brands are
     * shown.
     */
    private var searchQuery: String? = null

    /**
     * Replaced only by a successful response whose data is not null.
     */
    private var brands: MutableList<Brand> = mutableListOf()
    private var selectedBrands: MutableSet<Brand> = mutableSetOf()

    private val mutableState = MutableLiveData<State>()
    val state: LiveData<State> = mutableState

    /**
     * Only the list is filtered; the selected brands are always passed in full. Example: for query
     * "ab", the names "Abc", "Xab" and "Def" give "Abc" and "Xab", because both sides are
     * lowercased. Null names become "" and so match only an empty query.
     */
    private fun publishState() {
        val filteredBrands = brands.map(this::toSelectionItem).filter {
            it.name.lowercase(Locale.getDefault()).contains(searchQuery.orEmpty().lowercase(Locale.getDefault()))
        }
        mutableState.value = State.ShowBrands(filteredBrands, selectedBrands.toList())
    }

    fun clearSelection() {
        selectedBrands.clear()

        publishState()
    }

    /**
     * Matches by id, not by equality, so a Brand object with the same id but other fields still
     * deselects the stored one. If several stored entries share that id, only the last one is
     * removed.
     */
    fun toggleBrand(brandItem: Brand) {
        val brandsToRemove = selectedBrands.filter { it.id == brandItem.id }
        if (brandsToRemove.isNotEmpty()) {
            val brand = brandsToRemove.last()
            selectedBrands.remove(brand)
        } else {
            selectedBrands.add(brandItem)
        }

        publishState()
    }

    fun getSelectedBrands(): List<Brand> = selectedBrands.toList()

    /**
     * The selection is reset to brandsToSelect before the request is sent, so earlier toggles are
     * dropped. A null list clears the selection.
     */
    fun loadBrands(filterContainer: FilterContainer?, brandsToSelect: List<Brand>?) {
        mutableState.value = State.Loading
        selectedBrands.clear()
        selectedBrands.addAll(brandsToSelect ?: emptyList())

        // A non-empty spelling suggestion wins; otherwise the raw search text is sent, which may
        // be null.
        var search = filterContainer?.spellCheckSuggestion
        if (search.isNullOrEmpty()) {
            search = filterContainer?.search
        } else {
            search = filterContainer?.spellCheckSuggestion
        }

        // A category id of 0 or -1 is sent as null, so no category filter applies. For example, -1
        // gives null, while 5 stays 5.
        val productsCall = productDaoV5.getBrands(
            deliveryHelper.getDeliveryId(),
            categoryId = filterContainer?.category?.id.takeIf { it != 0 && it != -1 },
            priceTo = filterContainer?.priceTo,
            priceFrom = filterContainer?.priceFrom,
            rate = filterContainer?.rating,
            tagIds = filterContainer?.tags?.map { it.id },
            campaignIds = filterContainer?.seasonalCampaignIds?.map { it.id },
            statusIds = filterContainer?.statuses?.map { it.id },
            searchQuery = search
        )

        productsCall.enqueue(object : BaseWebApiCallbackV5<BaseServerResponseV5<List<Brand>>>(webApiViewProvider) {
            override fun onSuccess(
                result: BaseServerResponseV5<List<Brand>>?,
                rawResponse: Response<BaseServerResponseV5<List<Brand>>>,
                call: Call<BaseServerResponseV5<List<Brand>>>
            ) {
                val data = result?.data
                // When data is null nothing is published, so the state stays Loading.
                if (data != null) {
                    brands.clear()
                    val brandsToss = data.toMutableList()

                    // Keep brands from the current filter that are missing from the response
                    filterContainer?.brands?.forEach {
                        // Names are compared ignoring case. A filter brand "abc" is not added when
                        // the response has "ABC", so it does not appear twice.
                        if (!( data.any { r -> r.name?.uppercase(Locale.getDefault()) == it.name?.uppercase(Locale.getDefault()) }) )
                            brandsToss.add(it)
                    }

                    brands.addAll(brandsToss)
                    publishState()
                }
            }

            override fun onFailure(call: Call<BaseServerResponseV5<List<Brand>>>, t: Throwable) {
                super.onFailure(call, t)
                // Set after the base callback has handled the error.
                mutableState.value = State.Failure
            }
        })
    }

    /**
     * Filters the brands already loaded; no new request is made.
     */
    fun setSearchQuery(query: String?) {
        searchQuery = query

        publishState()
    }

    private fun toSelectionItem(brand: Brand) = BrandSelectionItem(brand.id, brand.name ?: "")

}
