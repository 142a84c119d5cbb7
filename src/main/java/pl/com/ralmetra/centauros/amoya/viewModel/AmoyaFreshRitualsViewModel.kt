/*
 * Fetches one page of rituals from amoyaDao, using a fixed page size of 5 and a fixed order, and
 * optionally narrowed by selectedFilter. It publishes Loading, RitualsLoaded or Error through
 * ritualsLiveData. Creating the view model starts a load of page 1. Each later call keeps its job
 * in loadJob so that the next call can cancel it. Successful results pass through postFiltered,
 * which applies the filter again on the client before posting.
 */
package pl.com.ralmetra.centauros.amoya.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.amoya.model.AmoyaRitual
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.AmoyaDao
import timber.log.Timber

class AmoyaFreshRitualsViewModel @Inject constructor(
    private val amoyaDao: AmoyaDao
) : RalmetraViewModel() {

    private val _ritualsLiveData = MutableLiveData<ViewState>()
    val ritualsLiveData: LiveData<ViewState> = _ritualsLiveData

    /**
     * This is read at request time and again in postFiltered, and null means no type filter. Set
     * it before calling loadRituals so the next load uses the new value.
     */
    var selectedFilter: String? = null
    private var currentRitualsPage = 1
    private val pageSize = 5
    private val order = "AddTimeDesc"
    private var loadJob: Job? = null

    sealed class ViewState {
        data class RitualsLoaded(val rituals: List<AmoyaRitual>) : ViewState()
        object Loading : ViewState()
        object Error : ViewState()
        object ListEmpty : ViewState()
    }

    init {
        loadRituals(1)
    }

    /**
     * Each call launches its own request and cancels the previous one, so only the latest
     * request posts its result.
     */
    fun loadRituals(page: Int = currentRitualsPage) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                _ritualsLiveData.postValue(ViewState.Loading)

                val response = amoyaDao.getAmoyaRituals(
                    pageSize = pageSize,
                    page = page,
                    order = order,
                    ritualType = selectedFilter
                )

                // A response that is not successful posts Error, while a successful response with
                // no body is treated as an empty list.
                if(response.isSuccessful) {
                    val rituals = response.body()?.rituals ?: emptyList()
                    postFiltered(rituals)
                } else {
                    _ritualsLiveData.postValue(ViewState.Error)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.w(e)
                _ritualsLiveData.postValue(ViewState.Error)
            }
        }
    }

    private fun postFiltered(rituals: List<AmoyaRitual>) {
        // The comparison ignores case: a filter of "morning" keeps a ritual whose additional.type
        // is "Morning". With no filter the list is posted unchanged, and an empty result still
        // posts RitualsLoaded rather than ListEmpty.
        val filtered =
            if (selectedFilter != null) rituals.filter { it.additional.type.equals(selectedFilter, ignoreCase = true) }
            else rituals

        _ritualsLiveData.postValue(ViewState.RitualsLoaded(filtered))
    }

}
