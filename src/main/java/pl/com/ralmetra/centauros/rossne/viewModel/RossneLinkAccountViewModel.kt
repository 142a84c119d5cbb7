/*
 * Sends or removes an account link through the Rossne DAO on the view model's coroutine scope and
 * reports results through one LiveData of RossneLinkAccountViewState. sendInvitation and
 * removeLink write to the same stream, so an observer sees only the latest value, from whichever
 * call finished last.
 */
package pl.com.ralmetra.centauros.rossne.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.RossneDao
import timber.log.Timber

class RossneLinkAccountViewModel @Inject constructor(
        val rossneDao: RossneDao
) : RalmetraViewModel() {

    private val mutableRossneLinkAccountViewState = MutableLiveData<RossneLinkAccountViewState>()
    val rossneLinkAccountViewState: LiveData<RossneLinkAccountViewState> = mutableRossneLinkAccountViewState

    /**
     * The email is echoed back in SendInvitation only if the response is successful. A failed
     * response or an exception (which is also logged) emits HideProgress.
     */
    fun sendInvitation(email: String) {
        // viewModelScope runs on the main dispatcher, so the LiveData value setter can be used
        // directly rather than postValue, and the job is cancelled when the view model is cleared.
        viewModelScope.launch {
            try {
                val response = rossneDao.linkToUserV2(email)

                if (response.isSuccessful){
                    mutableRossneLinkAccountViewState.value = RossneLinkAccountViewState.SendInvitation(email)
                } else {
                    mutableRossneLinkAccountViewState.value = RossneLinkAccountViewState.HideProgress
                }
            } catch (e: Exception){
                Timber.w(e)
                mutableRossneLinkAccountViewState.value = RossneLinkAccountViewState.HideProgress
            }
        }
    }

    /**
     * UnLinkAccounts is emitted only on a successful response.
     * Otherwise nothing is emitted and exceptions are just logged.
     */
    fun removeLink() {
        viewModelScope.launch {
            try {
                val response = rossneDao.unlinkUsersV2async()

                if (response.isSuccessful){
                    mutableRossneLinkAccountViewState.value = RossneLinkAccountViewState.UnLinkAccounts
                }
            } catch (e: Exception){
                Timber.w(e)
            }
        }
    }

    /**
     * Each state is one outcome: SendInvitation carries the email that was accepted,
     * UnLinkAccounts marks a successful unlink, and HideProgress is the only failure signal and
     * carries no detail.
     */
    sealed class RossneLinkAccountViewState {
        data class SendInvitation(val email: String) : RossneLinkAccountViewState()
        object UnLinkAccounts : RossneLinkAccountViewState()
        object HideProgress : RossneLinkAccountViewState()
    }
}
