/*
 * Fetches the Amoya categories as soon as the view model is created and publishes the outcome as a
 * ViewState for observers. loadCategories posts Loading, then ListEmpty, CategoriesLoaded, Error
 * or null, and can be called again to refetch.
 */
package pl.com.ralmetra.centauros.amoya.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.amoya.model.AmoyaCategory
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.AmoyaDao
import timber.log.Timber
import javax.inject.Inject

class AmoyaCategoriesViewModel @Inject constructor(
    private val amoyaDao: AmoyaDao
) : RalmetraViewModel() {

    private val _categoriesLiveData: MutableLiveData<ViewState?> = MutableLiveData()
    val categoriesLiveData: LiveData<ViewState?> = _categoriesLiveData

    init {
        loadCategories()
    }

    fun loadCategories() {
        viewModelScope.launch {
            try {
                //show loading screen
                _categoriesLiveData.postValue(ViewState.Loading)
                val response = amoyaDao.getAmoyaCategories().body()?.categories

                // A list that is present but empty maps to ListEmpty. A null list fails this check
                // and falls through to the else branch.
                if (response?.size == 0) {
                    _categoriesLiveData.postValue(
                        ViewState.ListEmpty
                    )
                } else {
                    _categoriesLiveData.postValue(
                        response?.let {
                            ViewState.CategoriesLoaded(
                                categories = it
                            )
                        }
                    )
                }
            } catch (t: Exception) {
                // Any exception thrown by the call, such as a network failure, is logged here and
                // reported as Error.
                Timber.w(t)
                _categoriesLiveData.postValue(
                    ViewState.Error
                )
            }
        }
    }

    sealed class ViewState {
        object Loading : ViewState()
        data class CategoriesLoaded(val categories: List<AmoyaCategory>) :
            ViewState()

        object ListEmpty : ViewState()
        object Error : ViewState()
    }
}
