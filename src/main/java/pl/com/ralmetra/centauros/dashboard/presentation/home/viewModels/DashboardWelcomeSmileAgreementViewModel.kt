/*
 * Drives the agreement screen. loadAgreement fetches the agreement through the manager and maps it
 * to Loading, then to AgreementAccepted, ShowAgreement or Error. acceptAgreement posts the
 * acceptance and moves to AgreementAccepted or Error. Both work in viewModelScope coroutines, so
 * they are cancelled when the view model is cleared.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.dashboard.infrastructure.home.WelcomeSmileAgreementManager
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

class DashboardWelcomeSmileAgreementViewModel @Inject constructor(
    val agreementManager: WelcomeSmileAgreementManager
) : RalmetraViewModel() {

    /**
     * These are the states the screen observes, and only ShowAgreement carries data.
     */
    sealed class DashboardWelcomeSmileAgreementViewState {
        data object Loading : DashboardWelcomeSmileAgreementViewState()
        data object AgreementAccepted : DashboardWelcomeSmileAgreementViewState()
        data object Error : DashboardWelcomeSmileAgreementViewState()
        class ShowAgreement(val agreementUrl: String) : DashboardWelcomeSmileAgreementViewState()
    }

    private val _viewState = MutableLiveData<DashboardWelcomeSmileAgreementViewState>()
    val viewState: LiveData<DashboardWelcomeSmileAgreementViewState>
        get() = _viewState

    fun loadAgreement() {
        viewModelScope.launch {
            _viewState.value = DashboardWelcomeSmileAgreementViewState.Loading

            val agreement = agreementManager.getAgreementData()
            if (agreement != null) {
                if (agreement.accepted) {
                    _viewState.value = DashboardWelcomeSmileAgreementViewState.AgreementAccepted
                } else {
                    // A null URL becomes an empty string, so ShowAgreement is emitted even when
                    // the agreement has no URL.
                    _viewState.value = DashboardWelcomeSmileAgreementViewState.ShowAgreement(agreement.agreementUrl.orEmpty())
                }
            } else {
                // Only a null result from the manager counts as a failure here. An unaccepted
                // agreement is not an error.
                _viewState.value = DashboardWelcomeSmileAgreementViewState.Error
            }
        }
    }

    fun acceptAgreement() {
        viewModelScope.launch {
            // No Loading state is emitted before this call, so the view keeps its previous state
            // until the result arrives.
            val isAccepted = agreementManager.acceptAgreement()
            if (isAccepted) {
                _viewState.value = DashboardWelcomeSmileAgreementViewState.AgreementAccepted
                // This runs only on a true result, and only after the state has already switched
                // to AgreementAccepted.
                IxleraHelper.smileDetectorTermAccept()
            } else {
                _viewState.value = DashboardWelcomeSmileAgreementViewState.Error
            }
        }
    }

}
