/*
 * Adds a child entry to the Rossne part of a loyalty profile and sends the updated object through
 * a suspending call to the server. The result is published as a view state in
 * rossneChangeStatusState. The kid is appended locally before the request and removed again if the
 * request fails. On success, the profile is fetched again from the user endpoint and stored in
 * loginHelper, an analytics event is sent for the matching kid, and KidAdd is emitted. If the
 * profile has no rossne object, no request is made and no state is emitted.
 */
package pl.com.ralmetra.centauros.rossne.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback
import pl.com.ralmetra.centauros.basic.webApi.dao.RossneDao
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao
import pl.com.ralmetra.centauros.crm.model.Kid
import pl.com.ralmetra.centauros.profile.enums.Sex
import pl.com.ralmetra.centauros.profile.model.UserLoyaltyProfile
import pl.com.ralmetra.centauros.rossne.viewModel.RossneViewModel.RossneViewState
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber

class RossneChangeStatusViewModel @Inject constructor(
    val rossneDao: RossneDao,
    val userDao: UserDao,
    val loginHelper: LoginHelper): RalmetraViewModel() {
    private val mutableRossneChangeStatusViewState = MutableLiveData<RossneViewModel.RossneViewState>()
    val rossneChangeStatusState: LiveData<RossneViewModel.RossneViewState> = mutableRossneChangeStatusViewState

    /**
     * Runs in viewModelScope, so the suspending switchStatus call is cancelled if the view model
     * is cleared. The new kid is given id 0 because the server has not assigned one yet.
     */
    fun changeStatus(userLoyaltyProfile: UserLoyaltyProfile, name: String, birthday: Date, sex: Sex) {
        viewModelScope.launch {
            try {
                val kid = Kid().apply {
                    id=0
                    firstName=name
                    birthDate=birthday
                    this.sex = sex
                }
                // The kid is appended at the end of the list, so both rollback paths remove the
                // last element to undo this step.
                userLoyaltyProfile.rossne?.kids?.add(kid)
                userLoyaltyProfile.rossne?.let { rossne ->
                    val response = rossneDao.switchStatus(rossne)
                    // Treated as a failure when the HTTP status is not 2xx, when the body is null,
                    // or when isError is true or null. For example, a 200 response with a null
                    // body gives null != false, which is true, so it counts as an error.
                    if (!response.isSuccessful || response.body()?.isError != false) {
                        // Roll back the kid added locally before the request
                        userLoyaltyProfile.rossne?.kids?.removeAt((userLoyaltyProfile.rossne?.kids?.size ?: 1) - 1)
                        val errorMessage =
                            response.body()?.errors?.firstOrNull()?.toString() ?: "Zmiana statusu nie powiodła się."
                        mutableRossneChangeStatusViewState.value = RossneViewState.Error(errorMessage)
                    } else {
                        getUserLoyaltyProfile(kid)
                    }
                }
            } catch (e: Exception) {
                Timber.w(e)
                userLoyaltyProfile.rossne?.kids?.removeAt((userLoyaltyProfile.rossne?.kids?.size ?: 1) - 1)
                mutableRossneChangeStatusViewState.value = RossneViewState.Error("Zmiana statusu nie powiodła się.")
            }
        }
    }

    /**
     * The kid was sent with id 0 and no server id is known yet, so the reloaded profile is
     * searched by first name and birth date instead. If several kids match, the first one is
     * reported.
     */
    private fun getUserLoyaltyProfile(kid: Kid) {
        userDao.getLoyalityProfile(loginHelper.userId).enqueue(object : WebApiCallback<UserLoyaltyProfile.ServerResponse>(webApiViewProvider) {
            override fun onSuccess(body: UserLoyaltyProfile.ServerResponse, response: Response<UserLoyaltyProfile.ServerResponse>, call: Call<UserLoyaltyProfile.ServerResponse>) {
                // Replaces the cached profile in loginHelper, so other screens read the server
                // copy rather than the locally changed one.
                loginHelper.userLoyaltyProfile = body.value

                val addedKid = body.value?.rossne?.kids?.firstOrNull { it.firstName == kid.firstName && it.birthDate == kid.birthDate }
                addedKid?.let { IxleraHelper.rossneKidAdd(loginHelper.userId, it, IxleraHelper.IxleraEventKidType.KID, IxleraHelper.IxleraEventKidSource.BIRTH) }

                mutableRossneChangeStatusViewState.value = RossneViewState.KidAdd
            }

            // The kid is already saved; only the reload failed.
            override fun onFailure(call: Call<UserLoyaltyProfile.ServerResponse>, t: Throwable) {
                mutableRossneChangeStatusViewState.value = RossneViewState.KidAdd
            }
        })
    }
}
