/*
 * Activates an account from a token and refreshes the dashboard welcome message, each as a
 * coroutine in viewModelScope, so the work is cancelled when the view model is cleared. Activation
 * progress is published as sealed states, going from Loading to either AccountActivated or Error.
 */
package pl.com.ralmetra.centauros.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5
import pl.com.ralmetra.centauros.dashboard.LoyaltyProfileManager
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardHomeRepositoryCoroutines
import pl.com.ralmetra.centauros.profile.model.AccountActivationToken
import timber.log.Timber

class LoginViewModel @Inject constructor(
    val userDaoV5: UserDaoV5,
    val dashboardHomeRepository: DashboardHomeRepositoryCoroutines,
    val loyaltyProfileManager: LoyaltyProfileManager
) : RalmetraViewModel() {
    private var refreshCouponsDisposable: Disposable? = null
    private val accountActivationLiveData: MutableLiveData<AccountActivationState> =
        MutableLiveData()
    val observeAccountActivation: LiveData<AccountActivationState> = accountActivationLiveData
    /**
     * Set to true only after a successful activation and never reset here, so it stays true for
     * this view model's lifetime.
     */
    var isAccountActivation = false

    fun activateAccount(token: String) {
        viewModelScope.launch {
            try {
                // viewModelScope runs on the main dispatcher, so value is set directly rather than
                // with postValue.
                accountActivationLiveData.value = AccountActivationState.Loading
                val response = userDaoV5.accountActivation(AccountActivationToken(token))
                // A failed response and a thrown exception both end in Error, so observers cannot
                // tell them apart.
                if (response.isSuccessful) {
                    accountActivationLiveData.value = AccountActivationState.AccountActivated
                    isAccountActivation = true
                } else {
                    accountActivationLiveData.value = AccountActivationState.Error
                }
            } catch (e: Exception) {
                accountActivationLiveData.value = AccountActivationState.Error
                Timber.w(e)
            }
        }
    }

    sealed class AccountActivationState {
        object Loading : AccountActivationState()
        object AccountActivated : AccountActivationState()
        object Error : AccountActivationState()
    }

    fun refreshDashboardWelcomeMessage() {
        // Nothing is reported back to observers, and the repository call's outcome is not exposed
        // here.
        viewModelScope.launch { dashboardHomeRepository.refreshWelcomeMessage() }
    }
}
