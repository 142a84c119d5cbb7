/*
 * Adds an expected baby to the user's loyalty account and reports the result through one LiveData
 * of RossneViewState. addKid sends the kid with a suspend call inside viewModelScope. Only when
 * that response is successful does it go on to getUserLoyaltyProfile, which reloads the profile
 * through an enqueued callback. The reload stores the fresh profile in loginHelper, sends an
 * analytics event for the matching kid and then posts KidAdd. An unsuccessful add response or an
 * exception posts Error instead.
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
import pl.com.ralmetra.centauros.basic.webApi.WebApiCallback
import pl.com.ralmetra.centauros.basic.webApi.dao.LoyaltyDao
import pl.com.ralmetra.centauros.basic.webApi.dao.RossneDao
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao
import pl.com.ralmetra.centauros.profile.model.UserLoyaltyProfile
import pl.com.ralmetra.centauros.rossne.model.RossneKidBody
import pl.com.ralmetra.centauros.rossne.model.RossneKidsRequestBody
import pl.com.ralmetra.centauros.rossne.viewModel.RossneViewModel.RossneViewState
import pl.com.ralmetra.centauros.ixlera.IxleraHelper
import retrofit2.Call
import retrofit2.Response
import timber.log.Timber

class RossneExpectingBabyAddViewModel @Inject constructor(
        val rossneDao: RossneDao,
        val userDao: UserDao,
        val loginHelper: LoginHelper,
        val loyaltyDao: LoyaltyDao) : RalmetraViewModel() {

    private val mutableRossneExpectingBabyAddViewState = MutableLiveData<RossneViewState>()
    val rossneExpectingBabyAddViewState: LiveData<RossneViewState> = mutableRossneExpectingBabyAddViewState

    fun addKid(kid: RossneKidBody) {
        viewModelScope.launch {
            try {
                // The request body takes a list, so the single kid is wrapped in a one-element
                // list.
                val response = loyaltyDao.addKids(RossneKidsRequestBody(arrayListOf(kid)))

                if (response.isSuccessful) {
                    // When the reload succeeds, loginHelper already holds the profile with the new
                    // kid before KidAdd reaches observers.
                    getUserLoyaltyProfile(kid)
                } else {
                    // The error body is read as a ServerErrorList; any exception thrown while
                    // reading or parsing it falls into the catch below, which posts the same
                    // fallback text.
                    val errorList = Gson().fromJson(response.errorBody()?.string(), ServerErrorList::class.java)
                    // Only the first server message is shown; an empty error list gives the fixed
                    // fallback text.
                    val error = errorList.errors.firstOrNull()?.message
                            ?: "Spróbuj ponownie później"
                    // Setting value directly is allowed because viewModelScope runs on the main
                    // dispatcher.
                    mutableRossneExpectingBabyAddViewState.value = RossneViewState.Error(error)
                }

            } catch (e: Exception) {
                Timber.w(e)
                mutableRossneExpectingBabyAddViewState.value = RossneViewState.Error("Spróbuj ponownie później")
            }
        }
    }

    fun getUserLoyaltyProfile(kid: RossneKidBody) {
        userDao.getLoyalityProfile(loginHelper.userId).enqueue(object : WebApiCallback<UserLoyaltyProfile.ServerResponse>(webApiViewProvider) {
            override fun onSuccess(body: UserLoyaltyProfile.ServerResponse, response: Response<UserLoyaltyProfile.ServerResponse>, call: Call<UserLoyaltyProfile.ServerResponse>) {
                loginHelper.userLoyaltyProfile = body.value

                // The new kid is matched by first name and birth date. If two kids share both, the
                // first match is used; if none matches, no analytics event is sent.
                val kidModel = body.value?.rossne?.kids?.firstOrNull {
                    it.firstName == kid.firstName && it.birthDate == kid.birthDate
                }
                kidModel?.let {
                    IxleraHelper.rossneKidAdd(loginHelper.userId, kidModel, IxleraHelper.IxleraEventKidType.PREGNANCY, IxleraHelper.IxleraEventKidSource.MANUAL)
                }

                // KidAdd is posted whether or not a matching kid was found.
                mutableRossneExpectingBabyAddViewState.value = RossneViewState.KidAdd
            }

            // The kid is already saved; only the reload failed.
            override fun onFailure(call: Call<UserLoyaltyProfile.ServerResponse>, t: Throwable) {
                mutableRossneExpectingBabyAddViewState.value = RossneViewState.KidAdd
            }
        })
    }

    sealed class RossneResignViewState {
        object Resign : RossneResignViewState()
        object userLoyaltyProfile : RossneResignViewState()
    }
}
