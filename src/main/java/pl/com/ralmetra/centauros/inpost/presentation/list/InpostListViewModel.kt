/*
 * Drives a delivery-point picker list. A query goes either to the recently selected points (null
 * or empty query) or to a point search, and each outcome is published as a ListState through one
 * LiveData. loadPoints cancels any running search before posting LoadingState, so a superseded
 * search is stopped before the next one starts. The two lists keep the last fetched points, and
 * init runs the recent-points path once.
 */
package pl.com.ralmetra.centauros.inpost.presentation.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import pl.com.ralmetra.centauros.basic.utils.Logger

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import pl.com.ralmetra.centauros.basic.viewModels.BaseViewModel
import pl.com.ralmetra.centauros.inpost.model.DeliveryPoint

import inpostpoints.InpostPointsSource
import recentinpost.RecentlySelectedInpostManager

class InpostListViewModel(
    val inpostPointsSource: InpostPointsSource,
    val recentlySelectedInpostManager: RecentlySelectedInpostManager,
) : BaseViewModel() {

    private val mutableState = MutableLiveData<ListState>()
    val state: LiveData<ListState> = mutableState

    private val searchedPoints = mutableListOf<DeliveryPoint>()
    private val recentlySelectedPoints = mutableListOf<DeliveryPoint>()
    private var searchJob: Job? = null

    init {
        loadPoints()
    }

    private fun loadRecentlySelected() {
        viewModelScope.launch {
            val selected = recentlySelectedInpostManager.getRecentlySelectedPoints()
            recentlySelectedPoints.apply {
                clear()
                addAll(selected)
            }

            // An empty recent list shows EmptyState rather than an empty display list.
            if (selected.isEmpty()) mutableState.postValue(ListState.EmptyState)
            else mutableState.postValue(ListState.DisplayRecentlySelectedPoints(selected))
        }
    }

    private fun searchPoints(query: String) {
        // The job is kept so the next loadPoints can cancel it. Recent-point loads are not stored,
        // so they are never cancelled this way.
        searchJob = viewModelScope.launch {
            try {
                val searchQuery = query.trim().toString()

                val result = inpostPointsSource.searchPoints(searchQuery)

                // A null result posts nothing, so LoadingState stays on screen.
                if (result != null) {
                    searchedPoints.apply {
                        clear()
                        addAll(result)
                    }

                    mutableState.postValue(ListState.DisplaySearchedDeliveryPoints(result))
                }
            } catch (e: Exception) {
                // Rethrowing stops a cancelled search from being reported as ErrorState.
                if (e is CancellationException) throw e
                mutableState.postValue(ListState.ErrorState)
                Logger.logError("Cannot load inpost delivery points")
            }
        }
    }

    fun loadPoints(query: String? = null) {
        searchJob?.cancel()
        mutableState.postValue(ListState.LoadingState)

        // For example, "" loads recent points, while "  " is not empty and runs a search with the
        // trimmed query "".
        if (query.isNullOrEmpty()) loadRecentlySelected()
        else {
            searchPoints(query)
        }
    }

    fun onSearchInput(input: String?) {
        Logger.logFormatted(
            "%s %s", "InpostActivity", "searchInput $input"
        )
        // Null input shows EmptyState without cancelling a search that is already running.
        if (input == null) {
            mutableState.postValue(ListState.EmptyState)
            return
        }

        loadPoints(input)
    }

    sealed class ListState {
        data class DisplayRecentlySelectedPoints(val points: List<DeliveryPoint>) : ListState()

        data class DisplaySearchedDeliveryPoints(val points: List<DeliveryPoint>) : ListState()

        object EmptyState : ListState()

        object LoadingState : ListState()

        object IdleState : ListState()

        object ErrorState : ListState()
    }
}
