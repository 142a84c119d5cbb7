/*
 * Adds one kid to the user's loyalty account and reports the outcome through rossneAddBabyState.
 * addKid sends the kid and, on success, hands off to getUserLoyaltyProfile. That method reloads
 * the profile cached in loginHelper, passes the matching kid to IxleraHelper and emits KidAdd. A
 * failed add emits Error with the server's first message or a fallback text. A failed reload still
 * emits KidAdd, because the kid is already stored by then.
 */
package pl.com.ralmetra.centauros.rossne.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.coroutines.launch

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.model.ServerErrorList
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.LoyaltyDao
import pl.com.ralmetra.centauros.basic.webApi.dao.RossneDao
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao
import pl.com.ralmetra.centauros.profile.model.UserLoyaltyProfile
import pl.com.ralmetra.centauros.rossne.model.RossneKidBody
import pl.com.ralmetra.centauros.rossne.model.RossneKidsRequestBody
import pl.com.ralmetra.centauros.ixlera.IxleraHelper

import timber.log.Timber

class RossneAddBabyViewModel @Inject constructor(
    val rossneDao: RossneDao,
    val userDao: UserDao,
    val loginHelper: LoginHelper,
    val loyaltyDao: LoyaltyDao
) : RalmetraViewModel() {

    /**
     * Only this class writes the state; observers get the read-only rossneAddBabyState view.
     */
    private val mutableAddBabyViewState = MutableLiveData<RossneViewModel.RossneViewState>()
    val rossneAddBabyState: LiveData<RossneViewModel.RossneViewState>
        get() = mutableAddBabyViewState

    fun addKid(kid: RossneKidBody) {
        viewModelScope.launch {
            try {
                // The endpoint takes a list, so the single kid is wrapped in a one-element list.
                val body = RossneKidsRequestBody(arrayListOf(kid))
                val response = loyaltyDao.addKids(body)
                if (response.isSuccessful) {
                    // No state is emitted on this path; the final state comes from the reload
                    // coroutine.
                    getUserLoyaltyProfile(kid)
                } else {
                    val gson = Gson()
                    val errorBody = response.errorBody()
                    // Only the first server error's message is shown, and the generic text is used
                    // when the list is empty or missing.
                    val errorDto = gson.fromJson<ServerErrorList>(errorBody?.string(), ServerErrorList::class.java)
                    val error = errorDto.errors?.firstOrNull()

                    mutableAddBabyViewState.value =
                        RossneViewModel.RossneViewState.Error(error?.message ?: "Spróbuj ponownie później")
                }
            } catch (e: Exception) {
                // Any exception, whether from the network or from parsing, ends in the generic
                // error state.
                Timber.w(e)
                mutableAddBabyViewState.value = RossneViewModel.RossneViewState.Error("Spróbuj ponownie później")
            }
        }
    }

    /**
     * Assigned only after a successful reload; reading it before then throws.
     */
    lateinit var userLoyaltyProfile: UserLoyaltyProfile
    private fun getUserLoyaltyProfile(kid: RossneKidBody) {
        viewModelScope.launch {
            try {
                val response = userDao.loadLoyaltyProfileAsync(loginHelper.userId)
                if (response.isSuccessful) {
                    loginHelper.userLoyaltyProfile = response.body()?.value
                    // Falls back to an empty profile, so this field is set on every successful
                    // response.
                    userLoyaltyProfile = loginHelper.userLoyaltyProfile ?: UserLoyaltyProfile()

                    val kidUser =
                        response.body()?.value?.rossne?.kids?.find { it.firstName == kid.firstName && it.birthDate == kid.birthDate }
                    if (kidUser != null) {
                        IxleraHelper.rossneKidAdd(
                            loginHelper.userId,
                            kidUser,
                            IxleraHelper.IxleraEventKidType.KID,
                            IxleraHelper.IxleraEventKidSource.MANUAL
                        )
                    }

                    mutableAddBabyViewState.value = RossneViewModel.RossneViewState.KidAdd
                } else {
                    // The kid is already added; only the reload failed.
                    mutableAddBabyViewState.value = RossneViewModel.RossneViewState.KidAdd
                }
            } catch (e: Exception) {
                Timber.w(e)
                // Exceptions during the reload are logged and still reported as KidAdd.
                mutableAddBabyViewState.value = RossneViewModel.RossneViewState.KidAdd
            }
        }
    }
}
