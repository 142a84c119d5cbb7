/*
 * Pages through the user's notes ten at a time and publishes the results as ViewState values.
 * refresh restarts at page 1, and loadNextPage continues from currentPage. The loading flag drops
 * calls made while a request is in flight. lastPageReached blocks further pages until the next
 * refresh. handleSuccess decides between the first-page and next-page states and advances the page
 * counter.
 */
package pl.com.ralmetra.centauros.amoya.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.amoya.model.AmoyaNoteResponse
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.AmoyaDao
import timber.log.Timber

class AmoyaNotesViewModel @Inject constructor(
    private val amoyaDao: AmoyaDao
) : RalmetraViewModel() {

    sealed class ViewState {
        object Loading : ViewState()
        object ListEmpty : ViewState()
        object Error : ViewState()
        data class FirstPageLoaded(val notes: List<AmoyaNoteResponse>) : ViewState()
        data class NextPageLoaded(val notes: List<AmoyaNoteResponse>) : ViewState()
    }

    private var lastPageReached = false
    private var loading = false
    private val _notesState = MutableLiveData<ViewState>()
    val notesState: LiveData<ViewState> = _notesState
    private val pageSize = 10
    private var currentPage = 1

    fun refresh() {
        loadPage(true)
    }

    fun loadNextPage() {
        loadPage(false)
    }

    private fun loadPage(reset: Boolean) {
        // Refresh calls are also ignored while a request is running. Only the last-page check is
        // bypassed by reset.
        if (loading || (lastPageReached && !reset)) {
            return
        }
        if (reset) {
            currentPage = 1
            lastPageReached = false
            _notesState.postValue(ViewState.Loading)
        }
        viewModelScope.launch {
            loading = true
            try {
                val response = amoyaDao.getNotes(pageSize, currentPage)
                if (response.isSuccessful) {
                    val body = response.body()
                    // A successful response with a null body counts as an empty page, so on page 1
                    // it yields ListEmpty.
                    handleSuccess(body?.notes ?: emptyList())
                } else {
                    _notesState.postValue(ViewState.Error)
                }
            } catch (t: Throwable) {
                Timber.w(t)
                _notesState.postValue(ViewState.Error)
            } finally {
                // Runs on both success and failure, so an error never blocks later loads. Because
                // currentPage is unchanged after an error, the next call retries the same page.
                loading = false
            }
        }
    }

    private fun handleSuccess(notes: List<AmoyaNoteResponse>) {
        // An empty page after page 1 still goes to the else branch. For example, with exactly 20
        // notes, page 3 returns 0 items, so the screen receives NextPageLoaded(empty) and
        // lastPageReached becomes true.
        if (notes.isEmpty() && currentPage == 1) {
            _notesState.postValue(ViewState.ListEmpty)
        } else {
            if (currentPage == 1) {
                _notesState.postValue(ViewState.FirstPageLoaded(notes))
            } else {
                _notesState.postValue(ViewState.NextPageLoaded(notes))
            }
            // For 23 notes, pages 1 and 2 return 10 items each, and page 3 returns 3 items. That
            // ends paging with currentPage at 4.
            currentPage++
            // A page shorter than the page size is the last one
            lastPageReached = notes.size < pageSize
        }
    }
}
