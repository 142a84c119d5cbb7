/*
 * Loads one coupon's details and a paged, searchable list of its products, and publishes both to
 * the UI through LiveData. getCouponDetails must run first, because it stores the couponId that
 * product loading and activation use, and on success it starts the first product load. getProducts
 * rebuilds the shared productList from page 1. getMoreProducts appends later pages to it, and
 * setSearchText reloads it after a pause. uiState merges the details and products streams into a
 * single CouponState.
 */
package pl.com.ralmetra.centauros.coupon.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import repository.CouponsRepository
import pl.com.ralmetra.centauros.voucher.useCases.CouponsDetailsUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.CouponsDao
import pl.com.ralmetra.centauros.coupon.model.CouponDetails
import pl.com.ralmetra.centauros.coupon.model.FilterCouponContainer
import pl.com.ralmetra.centauros.productV2.model.ListProduct
import pl.com.ralmetra.centauros.profile.useCases.CouponUseCase
import pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase

class CouponDetailsViewModel(
    private val couponsDao: CouponsDao,
    private val deliveryHelper: DeliveryHelper,
    val couponsRepository: CouponsRepository,
    private val productUseCase: LoadProductsUseCase,
    private val couponUseCase: CouponUseCase,
    val couponsDetailsUseCase: CouponsDetailsUseCase
) : BaseViewModel() {

    /**
     * Stays 0 until getCouponDetails runs, so any earlier product or activation call is made for
     * coupon 0.
     */
    private var couponId: Int = 0
    private var filterContainer = FilterCouponContainer()
    private var page: Int = 1
    /**
     * Only a null next-page response sets this to false, and each getProducts call sets it back to
     * true.
     */
    private var hasMore: Boolean = true
    /**
     * The same list object is assigned to productsMutable on every update rather than a new list.
     */
    private val productList = ArrayList<ListProduct>()
    /**
     * productsAvailable comes only from the first non-null getProducts response, so later searches
     * or filters that return nothing leave it unchanged.
     */
    private var firstLoad: Boolean = true
    var productsAvailable: Boolean = false
    var totalCount = 0
    var searchText: String = ""
    private var searchJob: Job? = null

    private val couponDetailsMutable = MutableLiveData<CouponDetails?>()
    val couponDetailsLiveData: LiveData<CouponDetails?> = couponDetailsMutable

    private val productsMutable = MutableLiveData<List<ListProduct>>()
    val productsLiveData: LiveData<List<ListProduct>> = productsMutable

    /**
     * Starts as Initial and becomes CouponWithData or Empty after the first emission from either
     * source.
     */
    val uiState = MediatorLiveData<CouponState>()

    var filterContainerValue
        get() = filterContainer
        set(filter) {
            filterContainer = filter
        }

    init {
        uiState.value = CouponState.Initial
        // A products emission only re-evaluates the coupon details, so the resulting state never
        // depends on the product list itself.
        uiState.addSource(productsLiveData) {
            uiState.postValue(
                couponDetailsLiveData.value?.let {
                    CouponState.CouponWithData(it)
                } ?: CouponState.Empty
            )
        }
        uiState.addSource(couponDetailsLiveData) {
            uiState.postValue(
                couponDetailsLiveData.value?.let {
                    CouponState.CouponWithData(it)
                } ?: CouponState.Empty
            )
        }
    }

    fun getMoreProducts() {
        viewModelScope.launch {
            try {
                // Returning here happens before the increment, so the page number stays put once
                // the last page is reached.
                if (!hasMore) return@launch
                // The page is advanced before the request, so page 1 from getProducts is followed
                // by 2, 3 and so on; a request that throws steps the counter back.
                page++
                progressLiveData.postValue(true)
                val response = couponsDetailsUseCase.getCouponProducts(couponId, page, filterContainer)
                if (response != null) {
                    productList.addAll(response.products)
                    totalCount = response.totalCount
                    productsMutable.value = productList
                    progressLiveData.postValue(false)
                } else {
                    productsMutable.value = productList
                    // Products loaded so far are kept, and further scrolling stops until
                    // getProducts resets the flag.
                    hasMore = false
                    progressLiveData.postValue(false)
                }
            } catch (e: Exception) {
                // A failure here keeps the pages loaded so far and allows the same page again.
                page--
                productsMutable.value = productList
                progressLiveData.postValue(false)
                e.printStackTrace()
            }
        }
    }

    fun getProducts() {
        viewModelScope.launch{
            try {
                // These resets run before the request, so a failed reload still leaves paging
                // ready to continue from page 1.
                hasMore = true
                totalCount = 0
                progressLiveData.postValue(true)
                page = 1
                val response = couponsDetailsUseCase.getCouponProducts(couponId, page, filterContainer)
                if (response != null) {
                    if (firstLoad) {
                        productsAvailable = response.products.isNotEmpty()
                        firstLoad = false
                    }
                    // totalCount keeps the 0 set above when the page comes back empty.
                    if (response.products.isEmpty()) {
                        productList.clear()
                        productsMutable.value = productList
                    } else {
                        productList.clear()
                        // Stock is updated on the response items before they are added to the
                        // list.
                        productUseCase.updateProductListStock(response.products)
                        productList.addAll(response.products)
                        totalCount = response.totalCount
                        productsMutable.value = productList
                    }
                    progressLiveData.postValue(false)
                } else {
                    productList.clear()
                    productsMutable.value = productList
                    progressLiveData.postValue(false)
                }
            } catch (e: Exception) {
                productList.clear()
                productsMutable.value = productList
                progressLiveData.postValue(false)
                e.printStackTrace()
            }
        }
    }

    fun setSearchText(query: String) {
        // Each call cancels the pending wait, so typing "a" and then "ab" within one second
        // triggers only one reload, for "ab".
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // searchText changes at once, but filterContainer.search changes only after the delay.
            searchText = query
            // Wait for the user to stop typing before reloading
            delay(1000)
            filterContainer.search = query
            // getProducts launches its own coroutine in viewModelScope, so cancelling searchJob
            // after this point does not stop a load that has already started.
            getProducts()
        }
    }

    fun activateCoupon(): LiveData<Boolean> {
        // Each call returns a new LiveData that emits once.
        val activated = MutableLiveData<Boolean>()
        viewModelScope.launch {
            try {
                couponUseCase.activate(couponId)
                activated.postValue(true)
                couponsRepository.refresh()
            } catch (e: Exception) {
                e.printStackTrace()
                // Callers receive true whether or not activate threw, and the repository is
                // refreshed in both paths.
                activated.postValue(true)
                couponsRepository.refresh()
            }
        }
        return activated
    }

    fun getCouponDetails(couponId: Int) {
        // The id is stored before the coroutine starts, so product calls made while details load
        // already use it.
        this.couponId = couponId
        viewModelScope.launch {
            try {
                progressLiveData.postValue(true)
                val coupon = couponsDetailsUseCase.getCouponDetails(couponId)
                coupon?.let {
                    couponDetailsMutable.value = it
                    progressLiveData.postValue(false)
                    // Products are requested only after the details arrive as non-null.
                    getProducts()
                } ?: run {
                    progressLiveData.postValue(false)
                    couponDetailsMutable.value = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                progressLiveData.postValue(false)
                couponDetailsMutable.value = null
            }
        }
    }
    /**
     * Initial covers the time before any data arrives. Empty means the details are null.
     * CouponWithData carries the loaded details.
     */
    sealed class CouponState {
        object Initial : CouponState()
        object Empty : CouponState()
        data class CouponWithData(val couponDetails: CouponDetails) : CouponState()
    }
}
