/*
 * Loads one page of rituals for a chosen category from AmoyaDao and publishes them to observers as
 * a ViewState, keeping the unfiltered result so a type filter can be reapplied without another
 * request. loadData must run first because it sets category, which loadRituals reads. Each fetch
 * posts Loading, then either Error or the filtered list. A finished fetch and applyFilter both go
 * through postFiltered, so the current selectedFilter is always applied to whatever was fetched
 * last.
 */
package pl.com.ralmetra.centauros.amoya.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.amoya.model.AmoyaCategory
import pl.com.ralmetra.centauros.amoya.model.AmoyaRitual
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.AmoyaDao
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import timber.log.Timber
import javax.inject.Inject

class AmoyaAllRitualsViewModel @Inject constructor(
    val amoyaDao: AmoyaDao,
    val productAddingActionManager: ProductAddingActionManager
) : RalmetraViewModel() {

    private val _ritualsLiveData: MutableLiveData<ViewState?> = MutableLiveData()
    val ritualsLiveData: LiveData<ViewState?> = _ritualsLiveData

    /**
     * Holds the last successful response, unfiltered. It stays empty until a fetch succeeds, so
     * calling applyFilter before then posts an empty loaded list.
     */
    private var fullList: List<AmoyaRitual> = emptyList()
    var selectedFilter: String? = null

    lateinit var category: AmoyaCategory

    private val pageSize = 32
    private val order = "Default"

    fun loadData(category: AmoyaCategory) {
        this.category = category
        loadRituals(1)
    }

    private fun loadRituals(page: Int) {
        viewModelScope.launch {
            try {
                _ritualsLiveData.postValue(ViewState.Loading)
                val response = amoyaDao.getAmoyaRituals(category.id, pageSize, page, order)

                if (response.isSuccessful) {
                    // A missing body or rituals field is treated as an empty list rather than as
                    // an error.
                    val items = response.body()?.rituals ?: emptyList()
                    fullList = items
                    postFiltered()
                } else {
                    _ritualsLiveData.postValue(ViewState.Error)
                }

            } catch (t: Exception) {
                Timber.w(t)
                _ritualsLiveData.postValue(ViewState.Error)
            }
        }
    }

    fun applyFilter(type: String?) {
        selectedFilter = type
        postFiltered()
    }

    private fun postFiltered() {
        val filtered =
            if (selectedFilter == null) fullList
            else fullList.filter { it.additional.type.equals(selectedFilter, ignoreCase = true) }
        _ritualsLiveData.postValue(ViewState.RitualsDataLoaded(filtered))
    }

    sealed class ViewState {
        object Loading : ViewState()
        data class RitualsDataLoaded(val rituals: List<AmoyaRitual>) : ViewState()
        object Error : ViewState()
    }
}
