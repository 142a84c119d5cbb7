/*
 * Saves the entered first name into the user's loyalty profile in one Rx chain: load the profile,
 * change its user's first name, send it back. Progress goes out as UpdateNameState, and success
 * also fires a one-shot Event that tells the screen to move on. webApiViewProvider must be set
 * before submitName, because the chain dereferences it with !!.
 */
package pl.com.ralmetra.centauros.crmV6.name

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.loyaltyprofile.LoadUserLoyaltyProfileUseCase
import pl.com.ralmetra.centauros.loyaltyprofile.UpdateUserLoyaltyProfileUseCase
import pl.com.ralmetra.centauros.utils.Event

class CrmNameViewModel @Inject constructor(
    val loadUserLoyaltyProfileUseCase: LoadUserLoyaltyProfileUseCase,
    val updateUserLoyaltyProfileUseCase: UpdateUserLoyaltyProfileUseCase
) : RalmetraViewModel() {

    private var updateUserNameDisposable: Disposable? = null

    private val updateNameStateLiveData = MutableLiveData<UpdateNameState>()
    val observeUpdateNameState = updateNameStateLiveData as LiveData<UpdateNameState>

    private val goNextEvent = MutableLiveData<Event<Unit>>()
    val observeGoNextEvent = goNextEvent as LiveData<Event<Unit>>

    sealed class UpdateNameState {
        object Loading : UpdateNameState()
        object NameUpdated : UpdateNameState()
        data class Error(val errorMessage: String) : UpdateNameState()
    }

    fun submitName(name: String) {
        // Cancels an earlier submission that is still running, so only the latest name can publish
        // states.
        updateUserNameDisposable?.dispose()
        updateUserNameDisposable = Completable.complete()
            .doOnSubscribe { updateNameStateLiveData.value = UpdateNameState.Loading }
            .andThen(loadUserLoyaltyProfileUseCase(webApiViewProvider!!))
            .map {
                // If the profile has no user, it is still sent for update unchanged.
                it.user?.firstName = name
                return@map it
            }
            .flatMapCompletable { updateUserLoyaltyProfileUseCase(webApiViewProvider!!, it) }
            .subscribe({
                updateNameStateLiveData.value = UpdateNameState.NameUpdated
                goNextEvent.postValue(Event(Unit))
            },
            {
                // Falls back to localizedMessage, then toString, so Error never carries null text.
                updateNameStateLiveData.value = UpdateNameState.Error(it.message ?: it.localizedMessage ?: it.toString())
            })
    }

    override fun onCleared() {
        updateUserNameDisposable?.dispose()

        super.onCleared()
    }
}
