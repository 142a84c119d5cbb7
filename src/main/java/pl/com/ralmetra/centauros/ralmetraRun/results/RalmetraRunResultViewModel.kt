/*
 * Loads race results page by page into a LiveData view state, fetching the main race once and then
 * one results page per call with the current sort and text filters. Each load runs under a mutex
 * and is kept in loadJob, so calls made while a load is active are dropped and a reset can cancel
 * it. Changing the sort, or the debounced text filter, clears the list, restarts at page 1 and
 * loads again.
 */
package pl.com.ralmetra.centauros.ralmetraRun.results

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.ralmetraRun.results.model.RalmetraRunRace
import pl.com.ralmetra.centauros.ralmetraRun.results.model.RalmetraRunResult
import pl.com.ralmetra.centauros.ralmetraRun.results.model.RalmetraRunResultFilter
import pl.com.ralmetra.centauros.ralmetraRun.results.usecase.LoadRaceHistoryUseCase
import pl.com.ralmetra.centauros.ralmetraRun.results.usecase.LoadResultsUseCase
import timber.log.Timber

class RalmetraRunResultViewModel @Inject constructor(
    val loadRaceHistoryUseCase: LoadRaceHistoryUseCase,
    val loadResultsUseCase: LoadResultsUseCase
): RalmetraViewModel() {

    sealed class ViewState {
        class Loading: ViewState()
        class NoResults: ViewState()
        /**
         * progress copies the field of that name when the state is built, and is true while a page
         * request is running.
         */
        class ShowResults(val results: List<RalmetraRunResult>, val filterType: RalmetraRunResultFilter, val playerResult: RalmetraRunRace?, val progress: Boolean): ViewState()
    }

    private var mainRace: RalmetraRunRace? = null
    private var progress = false
    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = _viewState

    /**
     * This is the next page to request. It advances only after a non-empty page, so a null or
     * empty response makes the next call ask for the same page again.
     */
    var bottomPage: Int = 1
    private var filterType = RalmetraRunResultFilter.TIME_DESC
    private var textFilter = ""
    private val results = mutableListOf<RalmetraRunResult>()
    private val mutex = Mutex()
    private var loadJob: Job? = null

    init {
        loadNextPage()
    }

    fun loadNextPage() {
        // A page is already being loaded
        if (loadJob?.isActive == true) {
            return
        }
        loadJob = viewModelScope.launch {
            Timber.i("loadNextPage")

            Timber.i("loadNextPage2 $bottomPage")
            // The mutex makes a load started by resetList wait until a cancelled earlier load
            // leaves this block, so two loads never change results at the same time.
            mutex.withLock {
                progress = true
                displayList()

                if (mainRace == null) {
                    mainRace = loadRaceHistoryUseCase.getMainRace()
                }
                val list = loadResultsUseCase.loadResults(bottomPage, filterType, textFilter)
                // If resetList cancelled this job while the request ran, this throws before rows
                // for the old filter are added to the cleared list.
                ensureActive()
                progress = false
                if (!list.isNullOrEmpty()) {
                    results.addAll(list)
                    bottomPage++
                }
                displayList()
            }
        }
    }

    fun filterResults(filterType: RalmetraRunResultFilter) {
        this.filterType = filterType
        resetList()
    }

    //------------------------DEBOUNCE FILTER---------------------------------------

    private val flow by lazy {
        // This is created on the first filterByText call, which also starts the collector. Texts
        // arriving within 500 ms collapse: "ab" then "abc" in quick succession trigger one reset,
        // with "abc".
        val stateFlow = MutableStateFlow("")

        stateFlow
            .debounce { 500 }
            .onEach {
                textFilter = it
                resetList()
                Timber.i("new text filter $it")
            }
            .launchIn(viewModelScope)

        stateFlow
    }

    fun filterByText(text: String) {
        Timber.i("filterByText $text")
        viewModelScope.launch {
            flow.emit(text)
        }
    }

    private fun resetList() {
        Timber.i("resetList")
        // Once cancelled, the old job no longer counts as active, so the loadNextPage call below
        // is not skipped by its guard.
        loadJob?.cancel()
        bottomPage = 1
        results.clear()
        displayList()
        loadNextPage()
    }

    private fun displayList() {

        Timber.e("okhttp displayList ${results.size}")

        // An empty list under a text filter, or while a load runs, still gives ShowResults.
        if(results.isEmpty() && textFilter.isNullOrEmpty() && !progress) {
            _viewState.value = ViewState.NoResults()
            return
        }
        _viewState.value = ViewState.ShowResults(results, filterType, mainRace, progress)
    }
}
