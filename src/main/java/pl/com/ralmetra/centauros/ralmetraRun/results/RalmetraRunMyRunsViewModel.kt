/*
 * Loads the race history once, when the view model is created, and publishes it as a LiveData
 * ViewState. Loading is set first, then ShowResults or NoResults depending on what the use case
 * returns.
 */
package pl.com.ralmetra.centauros.ralmetraRun.results

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.ralmetraRun.results.model.RalmetraRunRace
import pl.com.ralmetra.centauros.ralmetraRun.results.usecase.LoadRaceHistoryUseCase

class RalmetraRunMyRunsViewModel @Inject constructor(
    val loadRaceHistoryUseCase: LoadRaceHistoryUseCase
) : RalmetraViewModel() {

    sealed class ViewState {
        /**
         * These subtypes are classes rather than objects, so every emission is a new instance.
         */
        class Loading : ViewState()
        class NoResults : ViewState()
        class ShowResults(val results: List<RalmetraRunRace>) : ViewState()
    }

    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = _viewState

    init {
        loadAllRaces()
    }

    /**
     * Runs on viewModelScope, so the load is cancelled when the view model is cleared. Setting
     * value directly requires the main thread, which that scope uses by default.
     */
    private fun loadAllRaces() = viewModelScope.launch {
        _viewState.value = ViewState.Loading()

        // A missing list is shown the same way as an empty one
        val raceList = loadRaceHistoryUseCase.getAllRaces()
        if (!raceList.isNullOrEmpty()) {
            _viewState.value = ViewState.ShowResults(raceList)
        } else {
            _viewState.value = ViewState.NoResults()
        }
    }

}
