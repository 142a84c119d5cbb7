/*
 * Saves a first name to the user's loyalty profile and reports progress to the screen. submitName
 * loads the profile, writes the name into its user and sends it back. It publishes Loading, then
 * NameUpdated or Error, through observeUpdateNameState. Success also fires a one-shot event on
 * observeGoNextEvent. refreshDashboardWelcomeMessage is a separate call that reloads the dashboard
 * greeting and the user name held by the profile manager.
 */
package pl.com.ralmetra.centauros.initialsetup.name

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.dashboard.LoyaltyProfileManager
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardHomeRepositoryCoroutines
import pl.com.ralmetra.centauros.loyaltyprofile.LoadUserLoyaltyProfileUseCase
import pl.com.ralmetra.centauros.loyaltyprofile.UpdateUserLoyaltyProfileUseCase
import pl.com.ralmetra.centauros.utils.Event
import javax.inject.Inject

class InitialSetupNameViewModel @Inject constructor(
    val loadUserLoyaltyProfileUseCase: LoadUserLoyaltyProfileUseCase,
    val updateUserLoyaltyProfileUseCase: UpdateUserLoyaltyProfileUseCase,
    val dashboardHomeRepository: DashboardHomeRepositoryCoroutines,
    val loyaltyProfileManager: LoyaltyProfileManager,
) : RalmetraViewModel() {

    /**
     * States published while a name is saved; Error carries the text describing the failure.
     */
    sealed class UpdateNameState {
        object Loading : UpdateNameState()
        data class Error(val errorMessage: String) : UpdateNameState()
        object NameUpdated : UpdateNameState()
    }

    private var refreshMessageDisposable: Disposable? = null
    private var updateUserNameDisposable: Disposable? = null

    private val updateNameStateLiveData: MutableLiveData<UpdateNameState> = MutableLiveData()
    val observeUpdateNameState: LiveData<UpdateNameState> = updateNameStateLiveData

    private val goNextEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val observeGoNextEvent: LiveData<Event<Unit>> = goNextEvent

    /**
     * Both use-case calls assert webApiViewProvider non-null, so it must be set before this runs.
     * Starting from an empty Completable lets doOnSubscribe publish Loading before the profile
     * load begins. If the loaded profile has no user, no name is written, but the profile is still
     * sent back.
     */
    fun submitName(name: String) {
        updateUserNameDisposable = Completable.complete()
            .doOnSubscribe { updateNameStateLiveData.value = UpdateNameState.Loading }
            .andThen(loadUserLoyaltyProfileUseCase(webApiViewProvider!!))
            .map { it.apply { user?.firstName = name } }
            .flatMapCompletable { updateUserLoyaltyProfileUseCase(webApiViewProvider!!, it) }
            .subscribe({
                updateNameStateLiveData.value = UpdateNameState.NameUpdated
                // postValue delivers the event on a later main-thread pass, after the state above
                // is already set.
                goNextEvent.postValue(Event(Unit))
            }, {
                // Falls back from message to localizedMessage to toString, so Error always gets
                // non-null text.
                updateNameStateLiveData.value = UpdateNameState.Error(it.message ?: it.localizedMessage ?: it.toString())
            })
    }

    fun refreshDashboardWelcomeMessage() {
        // The two refreshes run one after the other in viewModelScope, so they are cancelled when
        // the view model is cleared.
        viewModelScope.launch {
            dashboardHomeRepository.refreshWelcomeMessage()
            loyaltyProfileManager.refreshUserName()
        }
    }

    override fun onCleared() {
        // Disposing stops a pending save from writing to LiveData after the view model is gone.
        updateUserNameDisposable?.dispose()
        super.onCleared()
    }
}
