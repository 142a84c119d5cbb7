/*
 * Pages through rituals for an optional category, newest first, and separately loads recommended
 * rituals and the category list, publishing each as a sealed view state through its own LiveData.
 * Construction starts all three loads at once. Paging depends on shared fields: isLoading and
 * isLastPage gate loadRituals, currentRitualsPage moves forward after each full page, and
 * loadedRituals collects results across pages. onCategoryChanged resets that state and cancels the
 * running request before loading page one again.
 */
package pl.com.ralmetra.centauros.amoya.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.amoya.model.AmoyaCategory
import pl.com.ralmetra.centauros.amoya.model.AmoyaRitual
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.AmoyaDao
import pl.com.ralmetra.centauros.ixlera.useCase.GetIxleraTokenUseCase
import timber.log.Timber

class AmoyaRecentlyAddedContentViewModel @Inject constructor(
    private val amoyaDao: AmoyaDao,
    private val getIxleraTokenUseCase: GetIxleraTokenUseCase
) : RalmetraViewModel() {

    /**
     * Set while a ritual page request is running, so only one runs at a time.
     */
    private var isLoading = false
    /**
     * Becomes true once a page returns fewer than pageSize rituals, which stops further paging.
     */
    private var isLastPage = false
    var selectedCategory : String? = null

    private val _ritualsLiveData = MutableLiveData<ViewState>()
    val ritualsLiveData: LiveData<ViewState> get() = _ritualsLiveData

    private val _recommendedRitualsLiveData = MutableLiveData<RecommendedViewState?>()
    val recommendedRitualsLiveData: LiveData<RecommendedViewState?> get() = _recommendedRitualsLiveData

    private val _categoriesLiveData = MutableLiveData<ViewStateCategories?>()
    val categoriesLiveData: LiveData<ViewStateCategories?> get() = _categoriesLiveData


    private var currentRitualsPage = 1
    private var currentRelatedRitualsPage = 1
    private val pageSize = 10
    private val order = "AddTimeDesc"

    /**
     * Collects every page loaded so far and is cleared when page 1 arrives; a copy is posted so
     * observers never see later appends.
     */
    private val loadedRituals =  mutableListOf<AmoyaRitual>()
    private var ritualsJob: Job? = null


    init {
        loadRituals(currentRitualsPage)
        loadRecommendedRituals(currentRelatedRitualsPage)
        loadCategories()
    }

    fun loadRituals(page: Int = currentRitualsPage) {
        // Returns without posting anything while a request is running or after the last page, so
        // repeated scroll callbacks cannot fetch the same page twice.
        if (isLoading || isLastPage) return

        isLoading = true
        _ritualsLiveData.postValue(ViewState.Loading)

        ritualsJob = viewModelScope.launch {
            try {
                val response = amoyaDao.getAmoyaRituals(selectedCategory,pageSize, page,order)
                if (response.isSuccessful) {
                    val rituals = response.body()?.rituals ?: emptyList()
                    if (page == 1) {
                        loadedRituals.clear()
                    }
                    loadedRituals.addAll(rituals)
                    _ritualsLiveData.postValue(if (loadedRituals.isEmpty()) ViewState.ListEmpty else ViewState.RitualsLoaded(loadedRituals.toList()))
                    // With pageSize 10, a page of 7 rituals marks the last page and leaves
                    // currentRitualsPage unchanged, while a page of 10 moves it to the next page
                    // for the following default call.
                    isLastPage = rituals.size < pageSize
                    if (!isLastPage) currentRitualsPage++
                } else {
                    _ritualsLiveData.postValue(ViewState.Error)
                }
            } catch (e: CancellationException) {
                // Rethrown so cancellation from onCategoryChanged completes normally instead of
                // posting an Error state.
                throw e
            } catch (e: Exception) {
                Timber.w(e)
                _ritualsLiveData.postValue(ViewState.Error)
            } finally {
                // A cancelled job leaves the flag alone, because onCategoryChanged has already
                // reset it and may have started a newer request whose flag must stay set.
                if (isActive) isLoading = false
            }
        }
    }

    fun onCategoryChanged(categoryId: String?) {
        selectedCategory = categoryId
        currentRitualsPage = 1
        isLastPage = false
        ritualsJob?.cancel()
        // Cleared here because the cancelled job's finally block skips the reset, and loadRituals
        // would otherwise return straight away.
        isLoading = false
        loadRituals(currentRitualsPage)
    }


    fun loadRecommendedRituals(page: Int) {
        viewModelScope.launch {
            try {

            _recommendedRitualsLiveData.postValue(RecommendedViewState.Loading)
                val response = amoyaDao.getAmoyaRecommendedRituals(
                    getIxleraTokenUseCase.getToken()
                )
                if (response.isSuccessful) {
                    // A missing body or ritual list posts null, which the nullable LiveData type
                    // allows.
                    _recommendedRitualsLiveData.postValue(response.body()?.rituals?.let {
                        RecommendedViewState.RitualsLoaded(it)
                    })
                } else {
                    _recommendedRitualsLiveData.postValue(RecommendedViewState.Error)
                }
            } catch (e: Exception) {
                Timber.w(e)
                _recommendedRitualsLiveData.postValue(RecommendedViewState.Error)
            }
        }
    }

    fun loadCategories() {
        viewModelScope.launch {
            try {
                _categoriesLiveData.postValue(ViewStateCategories.Loading)
                val response = amoyaDao.getAmoyaCategories()
                if (!response.isSuccessful) {
                    _categoriesLiveData.postValue(ViewStateCategories.Error)
                } else if (response.body()?.categories?.size == 0){
                    _categoriesLiveData.postValue(ViewStateCategories.ListEmpty)
                }
                else{
                    _categoriesLiveData.postValue(response.body()?.categories?.let {
                        ViewStateCategories.CategoriesLoaded(it)
                    })
                }
            } catch (e: Exception) {
                Timber.w(e)
                _categoriesLiveData.postValue(ViewStateCategories.Error)
            }
        }
    }

    /**
     * ListEmpty is posted only when no rituals have been collected across all loaded pages.
     */
    sealed class ViewState {
        object Loading : ViewState()
        data class RitualsLoaded(val rituals: List<AmoyaRitual>) : ViewState()
        object Error : ViewState()
        object ListEmpty : ViewState()

    }

    sealed class RecommendedViewState {
        object Loading : RecommendedViewState()
        data class RitualsLoaded(val rituals: List<AmoyaRitual>) : RecommendedViewState()
        object Error : RecommendedViewState()
        object ListEmpty : RecommendedViewState()

    }

    sealed class ViewStateCategories {
        object Loading : ViewStateCategories()
        data class CategoriesLoaded(val categories: List<AmoyaCategory>) : ViewStateCategories()
        object Error : ViewStateCategories()
        object ListEmpty : ViewStateCategories()

    }

}
