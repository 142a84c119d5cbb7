/*
 * Loads one coupon's details, its shop information and a paged list of products for that coupon,
 * and publishes each result through LiveData for a screen to observe. getCouponDetails fetches the
 * details first, then the shop information, then the first product page. getMoreProducts appends
 * later pages. The search text is debounced and reloads the first page. The paging state (page,
 * maxPage, canLoadMore, productCount and productList) is shared by both product loaders.
 * getCouponDetails has to run before any product request, since the coupon id starts at 0.
 */
package pl.com.ralmetra.centauros.coupon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.coupon.CouponDetailsViewModelRedesign.CouponViewState.ActivatedCoupon
import pl.com.ralmetra.centauros.coupon.CouponDetailsViewModelRedesign.CouponViewState.CouponWithData
import pl.com.ralmetra.centauros.coupon.CouponDetailsViewModelRedesign.CouponViewState.CouponWithoutData
import pl.com.ralmetra.centauros.coupon.CouponDetailsViewModelRedesign.CouponViewState.EmptyInitState
import pl.com.ralmetra.centauros.coupon.model.CouponDetails
import pl.com.ralmetra.centauros.coupon.model.CouponDetailsWithShopInfo
import pl.com.ralmetra.centauros.coupon.model.FilterCouponContainer
import pl.com.ralmetra.centauros.delivery.domain.LoadShopsUseCase
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.productV2.model.ListProduct
import pl.com.ralmetra.centauros.productV2.model.toListProduct
import pl.com.ralmetra.centauros.search.model.GridProducts
import pl.com.ralmetra.centauros.searchV6.model.Filters
import pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase
import pl.com.ralmetra.centauros.voucher.useCases.CouponsDetailsUseCase

class CouponDetailsViewModelRedesign @Inject constructor(
    private val productUseCase: LoadProductsUseCase,
    val couponsDetailsUseCase: CouponsDetailsUseCase,
    private val firebaseAnalytics: AnalyticsHelper,
    private val shopsUseCase: LoadShopsUseCase,
) : RalmetraViewModel() {

    /**
     * Sent with every product request and with activateCoupon; stays 0 until getCouponDetails sets
     * it.
     */
    private var couponId = 0
    var productCount = 0
    /**
     * Decided only by the first successful product load. Later reloads add products to the list
     * only when that first load returned some.
     */
    var productsIsNotEmpty = false
    /**
     * Never reassigned in this class, so every product request sends this default container next
     * to the current filter.
     */
    private var filterCouponContainer = FilterCouponContainer()
    private var page = 1
    private var maxPage = 1
    private var canLoadMore = true
    /**
     * The same list instance is posted to mutableProductList each time, so observers receive one
     * reference whose contents change.
     */
    private val productList = mutableListOf<ListProduct>()
    private var isFirstLoadProducts = true

    private val mutableCouponDetailsLiveData = MutableLiveData<CouponDetailsWithShopInfo?>()
    val couponDetailsLiveData: LiveData<CouponDetailsWithShopInfo?> get() = mutableCouponDetailsLiveData

    private val mutableProductList = MutableLiveData<List<ListProduct>>()
    val productListLiveData: LiveData<List<ListProduct>> get() = mutableProductList

    private val _mutableViewState = MutableLiveData<CouponViewState?>(EmptyInitState)
    val mutableViewState: LiveData<CouponViewState?> get() = _mutableViewState

    /**
     * Lets the first debounced query pass without reloading products.
     */
    private var firstOpenMethod = true

    private val availableFiltersLiveData = MutableLiveData(Filters())
    fun getAvailableFiltersLiveData() = availableFiltersLiveData

    private val currentFilterLiveData = MutableLiveData(FilterContainer())
    fun getCurrentFilterLiveData() = currentFilterLiveData

    val searchQuery = MutableLiveData("")
    fun getTempSearchText(): String = searchQuery.value ?: ""

    init {
        searchQueryActivate()
    }

    /**
     * Only a value that stays unchanged for 500 ms gets through. Typing "a" and then "ab" within
     * that window delivers just "ab". LiveData emits its initial "" on collection, and that
     * emission is the one the flag skips.
     */
    private fun searchQueryActivate() = searchQuery.asFlow()
        .debounce(500)
        .flowOn(Dispatchers.IO)
        .onEach {
            currentFilterLiveData.value = currentFilterLiveData.value?.copy(search = it)
            // The first emitted query does not reload the products.
            if (!firstOpenMethod) {
                getProducts()
            } else {
                firstOpenMethod = false
            }
        }
        .launchIn(viewModelScope)

    /**
     * The order matters: shop lookup and product loading both read the details stored by
     * getDetails.
     */
    fun getCouponDetails(couponId: Int) {
        this.couponId = couponId
        currentFilterLiveData.value = currentFilterLiveData.value?.copy(couponId = couponId)
        viewModelScope.launch {
            try {
                progressLiveData.postValue(true)
                // When no details are found, the state becomes CouponWithoutData and no products
                // are requested; finally still clears the progress flag.
                getDetails(couponId) ?: run {
                    _mutableViewState.postValue(CouponWithoutData)
                    return@launch
                }
                getShopInformationBasedOnCouponDetails()
                getProducts()
            } catch (e: Exception) {
                timber.log.Timber.w(e)
                mutableCouponDetailsLiveData.value = null
            } finally {
                progressLiveData.postValue(false)
            }
        }
    }

    /**
     * Publishes the details with no shop information yet; getShopInformationBasedOnCouponDetails
     * fills that in afterwards.
     */
    private suspend fun getDetails(couponId: Int): CouponDetails? {
        return (couponsDetailsUseCase(couponId)).also { couponDetails ->
            mutableCouponDetailsLiveData.value = couponDetails?.let { CouponDetailsWithShopInfo(it, null) }
        }
    }

    private suspend fun getShopInformationBasedOnCouponDetails() {
        // Stops when there are no details or the shop number isn't numeric; "12a" gives null, so
        // no lookup is made.
        val couponDetails = mutableCouponDetailsLiveData.value?.couponDetails ?: return
        val shopId = couponDetails.shopNumber?.toIntOrNull() ?: return
        try {
            // Mutates the stored object in place, so no new LiveData value is emitted; the
            // CouponWithData state posted later carries the same object.
            mutableCouponDetailsLiveData.value?.shopInformation =
                shopsUseCase.getShopInfoV5(shopId)
        } catch (e: Exception) {
            timber.log.Timber.w(e)
        }
    }

    suspend fun updateProductAvailability() {
        productUseCase.updateProductsAvailability(productList)
    }

    /**
     * Restarts paging from page 1 and replaces the list, so it serves both the first load and
     * every filter or search reload.
     */
    fun getProducts() {
        canLoadMore = true
        productCount = 0
        page = 1

        viewModelScope.launch {
            try {
                progressLiveData.postValue(true)
                productList.clear()
                val result = getGridProducts() ?: run {

                    // With no result, the state becomes CouponWithoutData if details were loaded,
                    // otherwise null; finally still posts the now empty list.
                    val state = if (mutableCouponDetailsLiveData.value != null) CouponWithoutData else null
                    _mutableViewState.postValue(state)
                    return@launch
                }
                maxPage = result.totalPages

                // Names the list "kupon-" plus the coupon headline, or just "kupon-" when no
                // headline is loaded.
                firebaseAnalytics.logEvent(AnalyticsEvents.ViewItemList(result.products.map { it.toListProduct() }, "kupon-${couponDetailsLiveData.value?.couponDetails?.headline ?: ""}", "coupon", result.products.size))
                currentFilterLiveData.value?.spellCheckHint = result.spellCheckHint
                availableFiltersLiveData.value = result.filters
                if (isFirstLoadProducts) {
                    productsIsNotEmpty = result.products.isNotEmpty()
                    isFirstLoadProducts = false
                }
                if (productsIsNotEmpty) {
                    productUseCase.updateProductsAvailability(result.products)
                    productCount = result.totalCount
                    productList.addAll(result.products)
                }
                // Set even when the products were skipped above, so the count can be above zero
                // while the list is empty.
                productCount = result.totalCount
                // Posts null instead of CouponWithData when no details are loaded.
                _mutableViewState.postValue(mutableCouponDetailsLiveData.value?.let { CouponWithData(it) })
            } catch (e: Exception) {
                timber.log.Timber.w(e)
            } finally {
                // Runs on failure too, so observers then see the cleared list.
                mutableProductList.value = productList
                progressLiveData.postValue(false)
            }
        }
    }

    /**
     * With maxPage 3, calls move page from 1 to 2 and then 3; once page reaches 3, further calls
     * only clear the progress flag.
     */
    fun getMoreProducts() {
        viewModelScope.launch {
            if (!canLoadMore || page >= maxPage) {
                progressLiveData.postValue(false)
                return@launch
            }
            try {
                page++
                progressLiveData.postValue(true)
                getGridProducts()?.also {
                    // Compares the count from the previous response with the list before this page
                    // is added. With 40 products and 16 loaded, this gives true, and the page is
                    // then appended.
                    canLoadMore = productCount > productList.size
                    currentFilterLiveData.value?.spellCheckHint = it.spellCheckHint
                    availableFiltersLiveData.value = it.filters
                    productUseCase.updateProductsAvailability(it.products)
                    productList.addAll(it.products)
                    productCount = it.totalCount
                } ?: run {
                    // An empty response stops paging until getProducts resets canLoadMore.
                    canLoadMore = false
                }
                mutableProductList.value = productList
            } catch (e: Exception) {
                // When a page fails, the pages loaded so far stay and the same page can be asked again.
                page--
                mutableProductList.value = productList
                timber.log.Timber.w(e)
            } finally {
                progressLiveData.postValue(false)
            }
        }
    }

    /**
     * Requests the current page at PRODUCTS_PER_PAGE items, with the coupon id and the live filter
     * that includes the search text.
     */
    private suspend fun getGridProducts(): GridProducts? =
        couponsDetailsUseCase.getProducts(
            couponId,
            page,
            PRODUCTS_PER_PAGE,
            filterCouponContainer,
            currentFilterLiveData.value
        )

    /**
     * Writes on the main thread inside viewModelScope; the debounced flow then decides whether to
     * reload.
     */
    fun setSearchText(query: String) {
        viewModelScope.launch {
            searchQuery.value = query
        }
    }

    /**
     * Replaces the whole filter, including its couponId and search fields, without reloading
     * products itself.
     */
    fun setFilterContainerNew(filterCouponContainer: FilterContainer) {
        currentFilterLiveData.value = filterCouponContainer
    }

    fun activateCoupon() {
        viewModelScope.launch {
            try {
                couponsDetailsUseCase.activateCoupon(couponId)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Posted from finally, so the activated state appears even when the activation
                // call throws.
                _mutableViewState.postValue(ActivatedCoupon)
            }

        }
    }

    /**
     * Returns 0 when no filter is set.
     */
    fun getFilterCount(): Int = currentFilterLiveData.value?.filterCountForFilter() ?: 0

    fun canLoadMoreProducts(): Boolean = canLoadMore

    /**
     * Screen states: the initial one, details with data, no data, and the state after activation.
     */
    sealed class CouponViewState {
        data object EmptyInitState : CouponViewState()
        data class CouponWithData(val couponDetailsWithShopInfo: CouponDetailsWithShopInfo) :
            CouponViewState()

        data object CouponWithoutData : CouponViewState()
        data object ActivatedCoupon : CouponViewState()
    }

    companion object {
        /**
         * Page size passed to each product request.
         */
        const val PRODUCTS_PER_PAGE = 16
    }
}
