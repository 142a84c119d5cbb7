/*
 * Builds the category screen's state. On construction, one coroutine fetches dashboard capsules,
 * categories, category redirections and the brand slider in turn, and posts each result to its own
 * LiveData. Each fetch catches and logs its own exception, so a failed request leaves that
 * LiveData unset and the next request still runs. The two update methods take selection and
 * navigation from outside.
 */
package pl.com.ralmetra.centauros.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.GiftCardDao
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.category.model.BrandSlider
import pl.com.ralmetra.centauros.category.model.NavigationItem
import pl.com.ralmetra.centauros.categoryV6.model.Category
import pl.com.ralmetra.centauros.dashboard.network.DashboardApi
import pl.com.ralmetra.centauros.dashboard.network.model.DashboardCapsulesResponse
import timber.log.Timber

class CategoryViewModel @Inject constructor(
    val providersAvailabilityHelper: ProvidersAvailabilityHelper,
    val dashboardApi: DashboardApi,
    val giftCardDao: GiftCardDao,
    val productDaoV5: ProductDaoV5,
) : RalmetraViewModel() {

    /**
     * Passed to the categories request. It is read when loadCategories runs, after the capsules
     * request has finished or failed, not at construction.
     */
    var seasonalId: String? = null

    private val _dashboardCapsule = MutableLiveData<DashboardCapsulesResponse>()
    val dashboardCapsule: LiveData<DashboardCapsulesResponse> = _dashboardCapsule

    private val _categoriesRedirections = MutableLiveData<List<NavigationItem>>()
    val categoriesRedirections: LiveData<List<NavigationItem>> = _categoriesRedirections

    private val _categories = MutableLiveData<List<Category>>()
    val categories: LiveData<List<Category>> = _categories

    private val _brandSlider = MutableLiveData<BrandSlider>()
    val brandSlider: LiveData<BrandSlider> = _brandSlider

    /**
     * Starts with an explicit null value, so observers receive null before any category is
     * selected.
     */
    private val _selectCategory = MutableLiveData<Category>(null)
    val selectCategory: LiveData<Category> = _selectCategory

    private val _currentCategory = MutableLiveData<Category>()
    val currentCategory: LiveData<Category> = _currentCategory
    /**
     * Keeps every category passed to updateCurrentCategory in call order, duplicates included,
     * while currentCategory holds only the latest.
     */
    val categoryStack: MutableList<Category> = mutableListOf()

    fun updateSelectedCategory(category: Category){
        // postValue can be called from any thread. If several values are posted before the main
        // thread handles them, observers see only the last one.
        _selectCategory.postValue(category)
    }

    fun updateCurrentCategory(category: Category){
        categoryStack.add(category)
        _currentCategory.postValue(category)
    }

    /**
     * Sits below the LiveData fields so they are initialized before loadData posts to them.
     */
    init {
        loadData()
    }

    private fun loadData() {
        // All four loads run one after another in a single coroutine, which is cancelled with the
        // ViewModel's scope.
        viewModelScope.launch {
            loadCapsules()
            loadCategories()
            loadGiftCards()
            loadBrandSlider()

        }
    }

    private suspend fun loadBrandSlider() {
        try {
            val response = productDaoV5.getBrandSlider()
            val data = response.data
            _brandSlider.postValue(data)

        } catch (e: Exception) {
            Timber.w(e)
        }
    }
    private suspend fun loadCategories() {
        try {
            val response = productDaoV5.getCategoriesAsync(seasonalId, null)
            val data = response.data
            _categories.postValue(data)

        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    private suspend fun loadCapsules() {
        try {
            val response = dashboardApi.getCapsulesAsync()
            _dashboardCapsule.postValue(response)

        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    private suspend fun loadGiftCards() {
        try {
            val response = productDaoV5.getCategoriesRedirections()
            val data = response.data
            _categoriesRedirections.postValue(data)
        } catch (e: Exception) {
            Timber.w(e)
        }
    }
}
