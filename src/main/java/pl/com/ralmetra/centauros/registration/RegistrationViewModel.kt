/*
 * Runs a step-by-step account registration flow and reports its result through LiveData. Setters
 * build up the entered data as fresh copies of the value held in registrationDataLiveData, while
 * goNext and goBack move through RegistrationStep values. registerUser reads that accumulated
 * data, sends it to the server in viewModelScope, and turns the HTTP outcome into a
 * RegistrationState. Failures go through throwErrorState, which reads the first server error. The
 * setters must run before registerUser, because the request is built from whatever data is stored
 * at that moment.
 */
package pl.com.ralmetra.centauros.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase
import pl.com.ralmetra.centauros.basic.model.ServerErrorList
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5
import pl.com.ralmetra.centauros.registration.model.Agreement
import pl.com.ralmetra.centauros.registration.model.RegistrationAgreement
import pl.com.ralmetra.centauros.registration.model.RegistrationData
import pl.com.ralmetra.centauros.registration.model.RegistrationDataRequest
import pl.com.ralmetra.centauros.utils.Event
import timber.log.Timber

/**
 * Server error id that throwErrorState compares with the first error's id to choose
 * EmailExistsError over the generic Error.
 */
private const val EMAIL_EXISTS_ID = 8

class RegistrationViewModel @Inject constructor(
    val userDaoV5: UserDaoV5,
    val preferencesHelper: PreferencesHelper,
    val remoteConfigParametersUseCase: RemoteConfigParametersUseCase
) : RalmetraViewModel() {

    private val registrationStateLiveData = MutableLiveData<RegistrationState>()
    /**
     * Read-only view of the same LiveData instance, so only this class sets the state.
     */
    val observeRegistrationState = registrationStateLiveData as LiveData<RegistrationState>

    /**
     * The flow always starts at the email step.
     */
    private val registrationStepDataLiveData = MutableLiveData(RegistrationStep.EMAIL_STEP)
    val observeRegistrationStep = registrationStepDataLiveData as LiveData<RegistrationStep>

    /**
     * Starts with RegistrationData defaults, so the value is non-null and the setters' !! holds.
     */
    private val registrationDataLiveData = MutableLiveData(RegistrationData())
    val observeRegistrationData = registrationDataLiveData as LiveData<RegistrationData>

    private val errorMessageEvent = MutableLiveData<Event<String>>()
    val observeErrorMessageEvent = errorMessageEvent

    fun setEmail(email: String) {
        // Each setter stores a new copy rather than changing the old object, so observers of
        // observeRegistrationData are notified on every edit.
        registrationDataLiveData.value = registrationDataLiveData.value!!.copy(email = email)
    }

    fun setPassword(password: String) {
        registrationDataLiveData.value = registrationDataLiveData.value!!.copy(password = password)
    }

    fun setNick(nick: String) {
        registrationDataLiveData.value = registrationDataLiveData.value!!.copy(nick = nick)
    }

    fun setAgreements(agreements: List<Agreement>) {
        // Copies into a new list, so later changes to the caller's list do not change the stored
        // data.
        val agreementList = ArrayList<Agreement>().apply {
            addAll(agreements)
        }
        registrationDataLiveData.value = registrationDataLiveData.value!!.copy(agreements = agreementList)
    }

    fun showError(errorMessage: String) {
        // postValue can be called from any thread and delivers on the main thread.
        errorMessageEvent.postValue(Event(errorMessage))
    }

    /**
     * FINISH_STEP is terminal, and ACTIVATION_LINK_STEP re-sets itself, which still notifies
     * observers.
     */
    fun goNext() {
        when (registrationStepDataLiveData.value) {
            RegistrationStep.EMAIL_STEP -> registrationStepDataLiveData.value = RegistrationStep.PASSWORD_STEP
            RegistrationStep.PASSWORD_STEP -> registrationStepDataLiveData.value = RegistrationStep.AGREEMENTS_STEP
            RegistrationStep.AGREEMENTS_STEP -> registrationStepDataLiveData.value = RegistrationStep.ACTIVATION_LINK_STEP
            RegistrationStep.ACTIVATION_LINK_STEP -> registrationStepDataLiveData.value = RegistrationStep.ACTIVATION_LINK_STEP
            RegistrationStep.FINISH_STEP, null -> Unit
        }
    }

    /**
     * Leaving the first step also ends the flow with FINISH_STEP.
     */
    fun goBack() {
        when (registrationStepDataLiveData.value) {
            RegistrationStep.EMAIL_STEP -> registrationStepDataLiveData.value = RegistrationStep.FINISH_STEP
            RegistrationStep.PASSWORD_STEP -> registrationStepDataLiveData.value = RegistrationStep.EMAIL_STEP
            RegistrationStep.AGREEMENTS_STEP -> registrationStepDataLiveData.value = RegistrationStep.PASSWORD_STEP
            // Going back from the activation link step finishes the flow.
            RegistrationStep.ACTIVATION_LINK_STEP -> registrationStepDataLiveData.value = RegistrationStep.FINISH_STEP
            RegistrationStep.FINISH_STEP, null -> Unit
        }
    }

    fun registerUser() {
        viewModelScope.launch {
            try {
                // Loading is set before anything can fail, so the Error guard in throwErrorState
                // sees a non-error state on the first failure.
                registrationStateLiveData.value = RegistrationState.Loading
                val registrationData = registrationDataLiveData.value!!
                val registrationDataRequest = RegistrationDataRequest(
                    nick = registrationData.nick,
                    email = registrationData.email,
                    password = registrationData.password,
                    userAgreements = registrationData.agreements.map {
                        RegistrationAgreement(
                            tagId = it.tagId,
                            checked = true
                        )
                    })
                val response = userDaoV5.registerAccountSync(registrationDataRequest)
                // The remote flag decides how a 400 response is treated.
                val emailExistsInfoParameter = remoteConfigParametersUseCase.getBoolean("emailExistInfo")
                if (response.isSuccessful) {
                    registrationStateLiveData.value = RegistrationState.UserRegistered
                } else if (response.code() == 400 && emailExistsInfoParameter) {
                    throwErrorState(response.errorBody())
                } else if (response.code() == 400 && !emailExistsInfoParameter) {
                    // Without the remote flag a rejected registration is reported as success
                    registrationStateLiveData.value = RegistrationState.UserRegistered
                } else {
                    // Any other non-success code gives Error(null), because no body is passed.
                    throwErrorState()
                }
            } catch (e: Exception) {
                Timber.w(e)
                // This also covers throwErrorState itself throwing, for example on a malformed
                // error body: the retry gets a null body and so sets Error(null).
                throwErrorState()
            }
        }
    }

    private fun throwErrorState(responseBody: ResponseBody? = null) {
        // fromJson returns null for a null string, so the null-safe chains below yield a null id
        // and message. string() consumes the body, so it can be read only once.
        with(Gson().fromJson(responseBody?.string(), ServerErrorList::class.java)) {
            // Skips only a plain Error. EmailExistsError is a different class, so it would be
            // replaced.
            if (registrationStateLiveData.value !is RegistrationState.Error) {
                val errorMessage = this?.errors?.firstOrNull()?.message
                val errorId = this?.errors?.firstOrNull()?.id
                if (errorId == EMAIL_EXISTS_ID) {
                    registrationStateLiveData.value = RegistrationState.EmailExistsError(errorMessage)
                } else {
                    registrationStateLiveData.value = RegistrationState.Error(errorMessage)
                }
            }
        }
    }

    /**
     * Both error states carry the first server error message, or null when there was no body or it
     * did not parse.
     */
    sealed class RegistrationState {
        object UserRegistered : RegistrationState()
        object Loading : RegistrationState()
        data class Error(val errorMessage: String? = null) : RegistrationState()
        data class EmailExistsError(val errorMessage: String? = null) : RegistrationState()
    }

}
