/*
 * Fetches brands through ProductDaoV5 for the store given by DeliveryHelper and a
 * FilterCouponContainer, and exposes Loading, Error or ShowBrands through LiveData. loadBrands
 * seeds the selection and starts the request, and its callback replaces the cached brand list and
 * publishes it. Every later change, whether search text, a toggle or a clear, goes through
 * publishFilteredBrands. That method rebuilds the state from the cached brands, the query and the
 * selection.
 */
package pl.com.ralmetra.centauros.coupon.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Locale
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.model.BaseServerResponseV5
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.categoryV6.model.Brand
import pl.com.ralmetra.centauros.coupon.model.FilterCouponContainer
import pl.com.ralmetra.centauros.filterV6.model.BrandItem
import pl.com.ralmetra.centauros.filterV6.model.BrandSelectionItem
import retrofit2.Call
import retrofit2.Response
import pl.com.ralmetra.centauros.basic.webApi.BaseWebApiCallbackV5
import productapi.fetchBrands

class CouponBrandsSelectViewModel(
    private val productDaoV5: ProductDaoV5,
    private val deliveryHelper: DeliveryHelper
) : BaseViewModel() {

    sealed class ViewState {
        object Loading : ViewState()
        object Error : ViewState()
        data class ShowBrands(
            val brands: List<BrandItem>,
            val selectedBrands: List<Brand>
        ) : ViewState()
    }

    private val mutableState = MutableLiveData<ViewState>()
    /**
     * Read-only view returned by getState, so observers cannot post states.
     */
    private val state: LiveData<ViewState> = mutableState

    private var searchQuery: String? = null
    /**
     * Latest server brand list plus filter brands it lacked; stays empty until a response with
     * data arrives.
     */
    private val brands: MutableList<Brand> = mutableListOf()
    /**
     * A set, so toggling a brand equal to a selected one removes it instead of adding a duplicate.
     */
    private val selectedBrands: MutableSet<Brand> = mutableSetOf()

    private fun toSelectionItem(brand: Brand) = BrandSelectionItem(id = brand.id, name = brand.brandName)

    /**
     * Always filters the full cached list, so narrowing and then clearing the query never loses
     * brands; the selection is passed unfiltered, so selected brands hidden by the query stay
     * selected.
     */
    private fun publishFilteredBrands() {
        val mapped = brands.map { toSelectionItem(it) }
        val query = searchQuery
        // A null or blank query shows every brand; otherwise a case-insensitive substring match in
        // the default locale, so query "ab" keeps "Cab" but not "Cob".
        val filtered = if (query.isNullOrBlank()) {
            mapped
        } else {
            val lowerQuery = query.lowercase(Locale.getDefault())
            mapped.filter { it.name.lowercase(Locale.getDefault()).contains(lowerQuery) }
        }
        mutableState.value = ViewState.ShowBrands(
            brands = filtered,
            selectedBrands = selectedBrands.toList()
        )
    }

    fun clearSelection() {
        selectedBrands.clear()
        publishFilteredBrands()
    }

    fun toggleBrand(brandItem: Brand) {
        if (selectedBrands.contains(brandItem)) {
            selectedBrands.remove(brandItem)
        } else {
            selectedBrands.add(brandItem)
        }
        publishFilteredBrands()
    }

    fun getState(): LiveData<ViewState> = state

    /**
     * Returns a copy, so later toggles do not change a list already handed out.
     */
    fun getSelectedBrands(): List<Brand> = selectedBrands.toList()

    fun loadBrands(
        page: Int,
        filterContainer: FilterCouponContainer?,
        finalList: List<Brand>?
    ) {
        // The selection is replaced by finalList, or emptied when it is null, before the request,
        // so earlier toggles are dropped.
        mutableState.value = ViewState.Loading
        selectedBrands.clear()
        selectedBrands.addAll(finalList.orEmpty())

        val call = productDaoV5.fetchBrands(
            storeId = deliveryHelper.storeId(),
            categoryId = filterContainer?.category?.id,
            to = filterContainer?.priceTo,
            from = filterContainer?.priceFrom,
            rating = filterContainer?.rating,
            tags = filterContainer?.tags?.map { it.id },
            statuses = filterContainer?.statuses?.map { it.id },
            searchQuery = filterContainer?.search,
            page = page.toString()
        )

        call.enqueue(object : BaseWebApiCallbackV5<BaseServerResponseV5<List<Brand>>>(webApiViewProvider) {
            override fun onResponse(
                responseBody: BaseServerResponseV5<List<Brand>>?,
                response: Response<BaseServerResponseV5<List<Brand>>>,
                call: Call<BaseServerResponseV5<List<Brand>>>
            ) {
                // A null body or null data publishes nothing, so the state stays at Loading.
                responseBody?.data?.let { data ->
                    // Keep brands from the filter that the server did not return
                    val additionalBrands = filterContainer?.brands
                        ?.filterNot { brand -> data.any { it.name == brand.name } }
                    // Replaces the cached list with this response's brands, then appends the
                    // filter brands matched as absent by name.
                    brands.clear()
                    brands.addAll(data)
                    additionalBrands?.let { brands.addAll(it) }
                    publishFilteredBrands()
                }
            }

            // After the base callback handles the failure, the state switches to Error, and the
            // cached brands are kept.
            override fun onFailure(call: Call<BaseServerResponseV5<List<Brand>>>, t: Throwable) {
                super.onFailure(call, t)
                mutableState.value = ViewState.Error
            }
        })
    }

    fun setSearchQuery(query: String?) {
        searchQuery = query
        publishFilteredBrands()
    }
}
