/*
 * Holds the edit state of a nick and three visibility toggles (ranking, map, search) and reports
 * whether any of them differs from a baseline. Each value sits in a private MutableStateFlow
 * exposed read-only, paired with a plain var holding its baseline, which starts from the
 * constructor arguments. A coroutine started in init combines the four flows and rewrites
 * isPrimaryStateForAllVariables on each change, and updatePrimaryState moves the baseline to the
 * current values.
 */
package co.lorralor.pointsavatar.user.viewmodel

import androidx.lifecycle.viewModelScope
import co.lorralor.pointsavatar.common.model.user.AnonymizationOptions
import co.lorralor.pointsavatar.common.viewModel.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class NickVisibilityOptionsViewModel(
    anonymizationOptions: AnonymizationOptions,
    nick: String = ""
) : BaseViewModel() {


    /**
     * True while every current value equals its baseline; it starts true because init seeds each
     * flow with its baseline value.
     */
    val _isPrimaryStateForAllVariables = MutableStateFlow(true)
    val isPrimaryStateForAllVariables: StateFlow<Boolean> = _isPrimaryStateForAllVariables.asStateFlow()

    private val _allChecked = MutableStateFlow(false)
    val allChecked = _allChecked.asStateFlow()

    private val _showMeInRankingChecked = MutableStateFlow(false)
    val showMeInRankingChecked = _showMeInRankingChecked.asStateFlow()
    internal var showMeInRankingCheckedPrimaryState = anonymizationOptions.showMeInRanking


    private val _showMeOnMapChecked = MutableStateFlow(false)
    val showMeOnMapChecked = _showMeOnMapChecked.asStateFlow()
    internal var showMeOnMapCheckedPrimaryState = anonymizationOptions.showMeOnMap


    private val _showMeInSearchChecked = MutableStateFlow(false)
    val showMeInSearchChecked = _showMeInSearchChecked.asStateFlow()
    internal var showMeInSearchCheckedPrimaryState = anonymizationOptions.showMeInSearch


    private val _nick = MutableStateFlow("")
    val nick = _nick.asStateFlow()
    /**
     * Takes the constructor's nick string rather than the nick StateFlow above, because
     * constructor parameters shadow properties in initializers.
     */
    internal var nickPrimaryState = nick

    // Jobs started by this view model, cancelled in onCleared
    private val contextObservers = mutableSetOf<Job>()


    /**
     * contextObservers must be declared above this block, since initializers run in source order
     * and the launched job is added to it here.
     */
    init {
        _showMeInRankingChecked.value =  anonymizationOptions.showMeInRanking
        _showMeOnMapChecked.value = anonymizationOptions.showMeOnMap
        _showMeInSearchChecked.value = anonymizationOptions.showMeInSearch
        _nick.value = nick

        viewModelScope.launch {
            // StateFlows always hold a value, so combine fires once at once and then on each
            // change of any of the four; collect keeps it running until the job is cancelled.
            combine(this@NickVisibilityOptionsViewModel._nick, _showMeInRankingChecked, _showMeOnMapChecked, _showMeInSearchChecked) { nick, showMeInRanking, showMeOnMap, showMeInSearch ->

                _isPrimaryStateForAllVariables.value = nick == nickPrimaryState &&
                        showMeInRankingCheckedPrimaryState == showMeInRanking &&
                        showMeOnMapCheckedPrimaryState == showMeOnMap &&
                        showMeInSearchCheckedPrimaryState == showMeInSearch

            }.collect()
        }.let { contextObservers.add(it) }


    }

    fun setShowMeInRankingChecked(value : Boolean) {
        _showMeInRankingChecked.value = value
    }

    fun setShowMeOnMapChecked(value : Boolean) {
        _showMeOnMapChecked.value = value
    }

    fun setShowMeInSearchChecked(value : Boolean) {
        _showMeInSearchChecked.value = value
    }

    fun setNick(value : String) {
        _nick.value = value
    }

    fun setAllChecked(value : Boolean) {
        _allChecked.value = value
    }


    /**
     * Sets allChecked to true only when all three toggles are on; for example, ranking on, map off
     * and search on gives false.
     */
    fun checkAllButtonStatus() {
        if (_showMeInRankingChecked.value && _showMeOnMapChecked.value && _showMeInSearchChecked.value) {
            if (_showMeInRankingChecked.value && _showMeOnMapChecked.value && _showMeInSearchChecked.value) {
                _allChecked.value = true
            }
        } else {
            _allChecked.value = false
        }
    }

    /**
     * Copies the current allChecked value onto all three toggles, so setAllChecked must be called
     * first with the new state.
     */
    fun checkAllClicked() {


        val value = _allChecked.value
        _showMeInRankingChecked.value = value
        _showMeOnMapChecked.value = value
        _showMeInSearchChecked.value = value


    }

    fun updatePrimaryState() {
        showMeInRankingCheckedPrimaryState = _showMeInRankingChecked.value
        showMeOnMapCheckedPrimaryState = _showMeOnMapChecked.value
        showMeInSearchCheckedPrimaryState = _showMeInSearchChecked.value
        nickPrimaryState = _nick.value
    }

    override fun onCleared() {
        super.onCleared()
        contextObservers.forEach { it.cancel() }

    }
}
