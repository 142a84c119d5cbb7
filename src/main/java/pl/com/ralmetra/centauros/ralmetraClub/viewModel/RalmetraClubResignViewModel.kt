/*
 * A view model for leaving the loyalty club, reporting progress to the screen through LiveData.
 * resign() posts Loading and calls the unregister endpoint. On a 204 it clears the local CRM flag
 * and polls the loyalty profile until the profile no longer reports CRM membership, then posts
 * Resign. Any other response or exception posts Error. removeRossneLink() runs its own unlink
 * request and only logs failures.
 */
package pl.com.ralmetra.centauros.ralmetraClub.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.CrmDao
import pl.com.ralmetra.centauros.basic.webApi.dao.LoyaltyDao
import pl.com.ralmetra.centauros.basic.webApi.dao.RossneDao
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface
import timber.log.Timber
import javax.inject.Inject

class RalmetraClubResignViewModel @Inject constructor(
    val crmDao: CrmDao,
    val loyaltyDao: LoyaltyDao,
    val loginHelper: LoginHelper,
    val ralmetraGoHelperInterface: RalmetraGoHelperInterface,
    val userDao: UserDao,
    val rossneDao: RossneDao,
) : RalmetraViewModel() {

    private val mutableRalmetraClubResignViewState = MutableLiveData<RalmetraClubResignViewState>()
    /**
     * Read-only view of the state, so only this class posts values.
     */
    val ralmetraClubResignViewState: LiveData<RalmetraClubResignViewState> get() = mutableRalmetraClubResignViewState

    /**
     * Runs the blocking execute() on the IO dispatcher so it can be called from the main-thread
     * coroutine in resign().
     */
    suspend fun getIsInCrmUser(): Boolean = withContext(Dispatchers.IO) {
        try {
            val response = userDao.getLoyalityProfile(loginHelper.userId).execute()
            if (response.isSuccessful) {
                return@withContext response.body()?.value?.isInNCrm ?: false
            }
        } catch (e: Exception) {
            Timber.w(e)
        }
        // A failed request or exception counts as not registered, which ends the polling loop
        // early.
        return@withContext false
    }

    fun resign() {
        viewModelScope.launch {
            mutableRalmetraClubResignViewState.value = RalmetraClubResignViewState.Loading
            try {
                val response = loyaltyDao.unregisterFromClub()
                // Only 204 counts as success, so a 200 with a body posts Error.
                if (response.isSuccessful && response.code() == 204) {
                    loginHelper.isCrm = false
                    //Dajemy czas na przetworzenie wniosku
                    var retriesLeft = 5
                    // At worst there are 1 + 5 = 6 checks with 5 × 500 ms of delay. Resign is
                    // posted even if the profile still reports membership after that.
                    var isRegisteredInCrm = getIsInCrmUser()
                    while (isRegisteredInCrm && retriesLeft > 0) {
                        retriesLeft--
                        delay(500L)
                        isRegisteredInCrm = getIsInCrmUser()
                    }

                    mutableRalmetraClubResignViewState.value = RalmetraClubResignViewState.Resign
                } else {
                    mutableRalmetraClubResignViewState.value = RalmetraClubResignViewState.Error
                }
            } catch (e: Exception) {
                mutableRalmetraClubResignViewState.value = RalmetraClubResignViewState.Error
            }
        }
    }

    fun removeRossneLink() {
        viewModelScope.launch {
            try {
                // Failure posts no state, so the screen is not told.
                rossneDao.unlinkUsersV2async()
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    /**
     * The value stays unset until resign() first runs.
     */
    sealed class RalmetraClubResignViewState {
        object Loading : RalmetraClubResignViewState()
        object Error : RalmetraClubResignViewState()
        object Resign : RalmetraClubResignViewState()
    }
}
