/*
 * Loads profile data off the main thread and exposes the outcome as LiveData: first Loading, then
 * either Success with the data or Error with a Polish message. loadRossneData runs the use case on
 * the IO dispatcher inside viewModelScope, so the work is cancelled when the ViewModel is cleared.
 * States are posted with postValue because the coroutine runs off the main thread. The last good
 * result is also kept in rossneData for direct reads.
 */
package pl.com.ralmetra.centauros.rossne2.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import pl.com.ralmetra.centauros.basic.helpers.SettingsHelper
import pl.com.ralmetra.centauros.basic.modules.client.UrlManager
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.dashboard.domain.mapper.DashboardPriceProductMapper
import pl.com.ralmetra.centauros.dashboard.presentation.cardoutline.DashboardCardOutlineApplier
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager
import pl.com.ralmetra.centauros.rossne2.model.RossneProfileUseCaseData
import pl.com.ralmetra.centauros.rossne2.useCases.RossneProfileUseCase

import timber.log.Timber

class RossneProfileViewModel @Inject constructor(
        val outlineApplier: DashboardCardOutlineApplier,
        val productAddingActionManager: ProductAddingActionManager,
        val priceProductMapper: DashboardPriceProductMapper,
        val rossneProfileUseCase: RossneProfileUseCase,
        val settingsHelper: SettingsHelper,
        val urlManager: UrlManager
) : RalmetraViewModel() {

    /**
     * Kept private so only this class can push states; observers get the read-only viewState.
     */
    private val _viewState = MutableLiveData<RossneProfileViewState>()
    val viewState: LiveData<RossneProfileViewState> get() = _viewState

    /**
     * Keeps its previous value when a load fails or returns null.
     */
    var rossneData: RossneProfileUseCaseData? = null

    fun loadRossneData() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // postValue coalesces posts, so an observer may never see Loading if the result is
                // posted before the main thread handles it.
                _viewState.postValue(RossneProfileViewState.Loading)
                val data = rossneProfileUseCase.invoke()
                // A null result from the use case becomes an Error state and leaves rossneData
                // unchanged.
                data?.let {
                    rossneData = data
                    _viewState.postValue(RossneProfileViewState.Success(it))
                } ?: _viewState.postValue(RossneProfileViewState.Error("Nie udało się pobrać danych"))
            } catch (e: Exception) {
                Timber.w(e)
                _viewState.postValue(RossneProfileViewState.Error("Coś poszło nie tak"))
            }
        }
    }

    sealed class RossneProfileViewState {
        object Loading : RossneProfileViewState()
        data class Error(val message: String) : RossneProfileViewState()
        data class Success(val rossneData: RossneProfileUseCaseData?) : RossneProfileViewState()
    }
}
