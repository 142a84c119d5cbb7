/*
 * Publishes the Ralmetra Club screen state through one LiveData. Creating the view model starts a
 * loyalty-profile load, which reports the user's CRM membership. Calling checkInvitation
 * separately asks the CRM for the linked account's status and maps it to a linking state. Both
 * coroutines write the same LiveData on viewModelScope, so whichever finishes last decides what
 * observers see.
 */
package pl.com.ralmetra.centauros.ralmetraClub.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.accountLink.enums.UserStatusNCrm
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.CrmDao
import pl.com.ralmetra.centauros.basic.webApi.dao.NewsletterDao
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao
import timber.log.Timber

class RalmetraClubViewModel @Inject constructor(
    val crmDao: CrmDao,
    val newsletterDao: NewsletterDao,
    val loginHelper: LoginHelper,
    val analyticsHelper: AnalyticsHelper,
    val userDao: UserDao,
) : RalmetraViewModel() {

    /**
     * Starts the loyalty-profile load as soon as the view model is built, with no call from the
     * screen.
     */
    init {
        getIsInCrmUser()
    }

    private val mutableRalmetraClubViewState = MutableLiveData<RalmetraClubViewState>()
    val ralmetraClubViewState: LiveData<RalmetraClubViewState> = mutableRalmetraClubViewState

    fun checkInvitation() {
        viewModelScope.launch {
            try {
                // An unsuccessful response, a null body or a null value leaves the current state
                // unchanged.
                crmDao.linkedUser().takeIf { it.isSuccessful }?.body()?.value?.let {
                    // PENDING_REQUEST shows the summary for the linked email, LINKED shows the
                    // linked account, and any other status offers linking again.
                    when (UserStatusNCrm.getByStatus(it.status)) {
                        UserStatusNCrm.PENDING_REQUEST -> mutableRalmetraClubViewState.value =
                            RalmetraClubViewState.LinkAccountSummary(it.email)
                        UserStatusNCrm.LINKED -> mutableRalmetraClubViewState.value =
                            RalmetraClubViewState.LinkedAccount(it.email)
                        else -> mutableRalmetraClubViewState.value = RalmetraClubViewState.LinkAccount
                    }
                }
            } catch (e: Exception) {
                // Any failure falls back to offering account linking, so the screen never stays
                // without a state.
                mutableRalmetraClubViewState.value = RalmetraClubViewState.LinkAccount
            }
        }
    }

    private fun getIsInCrmUser() {
        viewModelScope.launch {
            try {
                // Only a successful response changes the state, and exceptions are only logged
                // below.
                userDao.loadLoyaltyProfileAsync(loginHelper.userId).takeIf { it.isSuccessful }?.let { response ->
                    val profile = response.body()?.value
                    // A missing body or value yields null here, so observers must handle a null
                    // isCrm.
                    mutableRalmetraClubViewState.value = RalmetraClubViewState.UserIsNotInCrm(profile?.isInNCrm)
                }
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
    }

    sealed class RalmetraClubViewState {
        object LinkAccount : RalmetraClubViewState()
        data class LinkAccountSummary(val email: String) : RalmetraClubViewState()
        data class LinkedAccount(val email: String) : RalmetraClubViewState()
        data class UserIsNotInCrm(val isCrm: Boolean?) : RalmetraClubViewState()
    }
}
