/*
 * Loads the category list when the view model is created and again on each call to loadCategories.
 * It publishes each stage through categoriesLiveData: Loading first, then ListEmpty,
 * CategoriesLoaded or Error, depending on the response body from amoyaDao.
 */
package pl.com.ralmetra.centauros.amoya.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.amoya.model.AmoyaCategory
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.AmoyaDao
import timber.log.Timber

class AmoyaFinishViewModel @Inject constructor(
    private val amoyaDao: AmoyaDao
) : RalmetraViewModel() {

    /**
     * This private mutable source sits behind the read-only categoriesLiveData, so only this view
     * model can publish states.
     */
    private val _categoriesLiveData = MutableLiveData<ViewState>()
    val categoriesLiveData: LiveData<ViewState> = _categoriesLiveData

    sealed class ViewState {
        data class CategoriesLoaded(val categories: List<AmoyaCategory>) : ViewState()
        object Loading : ViewState()
        object Error : ViewState()
        object ListEmpty : ViewState()
    }

    init {
        loadCategories()
    }

    fun loadCategories() {
        viewModelScope.launch {
            try {
                // Loading is posted before the request so observers can show progress while it
                // runs.
                _categoriesLiveData.postValue(ViewState.Loading)

                val response = amoyaDao.getAmoyaCategories()
                val categories = response.body()?.categories

                // A null list fails this check, because null compared with 0 is false, and falls
                // to the else branch; only a present but empty list gives ListEmpty.
                if (categories?.size == 0) {
                    _categoriesLiveData.postValue(ViewState.ListEmpty)
                } else {
                    // A missing category list posts Error rather than a loaded state
                    _categoriesLiveData.postValue(categories?.let { ViewState.CategoriesLoaded(it) } ?: ViewState.Error)
                }
            } catch (e: Exception) {
                // Thrown exceptions reach Error here; a response without a body goes through the
                // branches above.
                Timber.w(e)
                _categoriesLiveData.postValue(ViewState.Error)
            }
        }
    }
}
