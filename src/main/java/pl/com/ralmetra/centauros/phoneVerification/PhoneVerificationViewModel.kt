/*
 * Runs a phone-verification flow: it asks the server to text a token to a number, checks the code
 * the user enters, and publishes both the request status and the current screen step through
 * LiveData. Screens record themselves with addStep, and previousStep walks back through that
 * history by popping entries via getPreviousStep. Each network call runs in viewModelScope and
 * writes its outcome to phoneVerificationState. A successful check also moves
 * phoneVerificationStep forward and marks the phone confirmed through loginHelper, while server
 * failures are reduced to one Error state by getError.
 */
package pl.com.ralmetra.centauros.phoneVerification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.launch

import pl.com.ralmetra.centauros.basic.extensions.parseException
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5
import pl.com.ralmetra.centauros.phoneVerification.model.PhoneVerificationPhoneBody
import pl.com.ralmetra.centauros.phoneVerification.model.PhoneVerificationTokenBody
import pl.com.ralmetra.centauros.settings.domain.EditProfileValidator

import retrofit2.Response

import timber.log.Timber

class PhoneVerificationViewModel @Inject constructor(
    private val userDaoV5: UserDaoV5,
    val validator: EditProfileValidator,
    val loginHelper: LoginHelper
) : RalmetraViewModel() {

    /**
     * Has no initial value, so observers receive nothing until a request emits Loading or an
     * Error.
     */
    private val _phoneVerificationState: MutableLiveData<PhoneVerificationState> = MutableLiveData()
    val phoneVerificationState: LiveData<PhoneVerificationState> = _phoneVerificationState

    /**
     * Starts at EmptyState. previousStep ignores that step (it falls into the else branch), so
     * back navigation does nothing until another step is set.
     */
    private val _phoneVerificationStep: MutableLiveData<PhoneVerificationStep> =
        MutableLiveData(PhoneVerificationStep.EmptyState)
    val phoneVerificationStep: LiveData<PhoneVerificationStep> = _phoneVerificationStep

    /**
     * Starts at -1, the same value as EmptyState's id.
     */
    private val _currentStepId: MutableLiveData<Int> = MutableLiveData(-1)
    val currentStepId: LiveData<Int> = _currentStepId

    private val _currentPhoneNumber: MutableLiveData<String> = MutableLiveData()
    val currentPhoneNumber: LiveData<String> = _currentPhoneNumber

    private val _verifiedPhoneNumber: MutableLiveData<String> = MutableLiveData()
    val verifiedPhoneNumber: LiveData<String> = _verifiedPhoneNumber


    /**
     * Steps are added and removed on this one list instance without calling setValue, so observers
     * of verificationSteps only ever receive the initial emission.
     */
    private val _verificationSteps: MutableLiveData<MutableList<PhoneVerificationStep>> =
        MutableLiveData(mutableListOf())
    val verificationSteps: LiveData<MutableList<PhoneVerificationStep>> = _verificationSteps

    fun addStep(step: PhoneVerificationStep) {
        val list = _verificationSteps.value
        // Only the last entry is compared, so repeated calls for the same screen do not stack, but
        // a step seen earlier can return. For example, ids [1, 2] plus EnterPhone (2) stay [1, 2],
        // adding SmsVerificationCode gives [1, 2, 3], and adding CheckCurrentPhone after that
        // gives [1, 2, 3, 1]. An empty list always accepts the step.
        if (!list.isNullOrEmpty() && (list?.last()?.id != step.id)) {
            _verificationSteps.value?.add(step)
        } else if (list.isNullOrEmpty()) {
            _verificationSteps.value?.add(step)
        }
        Timber.d("VERIFICATION PHONE: added step = $step")
        var logSteps = ""
        _verificationSteps.value?.forEach {
            logSteps += "$it, "
        }
        Timber.d("VERIFICATION PHONE: steps = ${logSteps}\n ")
    }

    /**
     * Removes the first entry equal to step by data-class equality, so PhoneVerifiedFinish(true)
     * does not remove PhoneVerifiedFinish(false).
     */
    fun removeStep(step: PhoneVerificationStep) {
        _verificationSteps.value?.remove(step)
    }

    fun getPreviousStep(): PhoneVerificationStep {
        return try {
            // Returns the second-to-last entry and then drops the last, so the list ends on the
            // returned step. For example, [1, 2, 3] returns EnterPhone and leaves [1, 2]. With one
            // or zero entries the index is -1 or -2, get throws before anything is removed, and
            // the catch returns PhoneVerifiedFinish(false).
            val step =
                _verificationSteps.value?.get(_verificationSteps.value?.size?.minus(2) ?: 0)
                    ?: PhoneVerificationStep.EmptyState
            _verificationSteps.value?.removeLastOrNull()
            Timber.d("VERIFICATION PHONE: prev step = $step")
            var logSteps = ""
            _verificationSteps.value?.forEach {
                logSteps += "$it, "
            }
            Timber.d("VERIFICATION PHONE: steps = ${logSteps}\n")
            step
        } catch (error: Exception) {
            PhoneVerificationStep.PhoneVerifiedFinish(false)
        }
    }

    fun getVerificationStep(): PhoneVerificationStep {
        return _phoneVerificationStep.value ?: PhoneVerificationStep.EmptyState
    }

    fun setVerificationStep(step: PhoneVerificationStep) {
        _phoneVerificationStep.value = step
    }

    fun sendPhoneForToken(phone: String) {
        viewModelScope.launch {
            try {
                Timber.d("VERIFICATION PHONE: sended phone number = $phone")
                // This keeps the number as passed in, before the "+48" prefix is added below.
                // reSendPhoneForToken sends this stored value with the same prefix rule applied.
                _verifiedPhoneNumber.value = phone
                _phoneVerificationState.value = PhoneVerificationState.Loading
                // A "+48" prefix is added unless the number already contains "+48" anywhere, so
                // "600100200" becomes "+48600100200".
                val result = userDaoV5.getPhoneVerificationToken(
                    PhoneVerificationPhoneBody(
                        if (phone.contains("+48")) phone else "+48$phone"
                    )
                )
                // Success is emitted before the step changes to SmsVerificationCode, so a state
                // observer runs before the step observer.
                if (result.isSuccessful) {
                    _phoneVerificationState.value = PhoneVerificationState.Success
                    _phoneVerificationStep.value = PhoneVerificationStep.SmsVerificationCode
                } else {
                    getError(result, ErrorType.PHONE_VERIFICATION)
                }
            } catch (e: Exception) {
                // Thrown exceptions, such as network failures, become UNKNOWN_ERROR (-1) carrying
                // the exception message or the fallback text.
                _phoneVerificationState.value = PhoneVerificationState.Error(
                    ErrorPhoneVerificationId.UNKNOWN_ERROR.id,
                    e.message ?: UNKNOWN_ERROR_MESSAGE,
                    ErrorType.PHONE_VERIFICATION
                )
            }
        }
    }

    fun reSendPhoneForToken() {
        viewModelScope.launch {
            try {
                // Sends what sendPhoneForToken last stored, prefixed the same way, or an empty string if it was never
                // called. No Loading or Success state is emitted here, so only failures reach
                // observers.
                val result = userDaoV5.getPhoneVerificationToken(
                    PhoneVerificationPhoneBody(
                        _verifiedPhoneNumber.value?.let { if (it.contains("+48")) it else "+48$it" } ?: ""
                    )
                )
                if (!result.isSuccessful) {
                    getError(result, ErrorType.PHONE_VERIFICATION)
                }
            } catch (e: Exception) {
                _phoneVerificationState.value = PhoneVerificationState.Error(
                    ErrorPhoneVerificationId.UNKNOWN_ERROR.id,
                    e.message ?: UNKNOWN_ERROR_MESSAGE,
                    ErrorType.PHONE_VERIFICATION
                )
            }
        }
    }

    fun verifyAndChangePhoneByToken(token: String) {
        viewModelScope.launch {
            try {
                _phoneVerificationState.value = PhoneVerificationState.Loading
                val result =
                    userDaoV5.verifyAndChangePhoneNumber(PhoneVerificationTokenBody(token = token))
                // No Success state is emitted here, so phoneVerificationState keeps Loading while
                // the step switches to PhoneVerifiedSuccess. A successful HTTP response whose data
                // is not valid is also passed to getError, unlike verifyPhoneByToken.
                if (result.isSuccessful && result.body()?.data?.isValid() == true) {
                    loginHelper.setPhoneConfirmedd(true)
                    _phoneVerificationStep.value = PhoneVerificationStep.PhoneVerifiedSuccess
                } else {
                    getError(result, ErrorType.TOKEN_VERIFICATION)
                }
            } catch (e: Exception) {
                _phoneVerificationState.value = PhoneVerificationState.Error(
                    ErrorTokenVerificationId.UNKNOWN_ERROR.id,
                    e.message ?: UNKNOWN_ERROR_MESSAGE,
                    ErrorType.TOKEN_VERIFICATION
                )
            }
        }
    }

    fun verifyPhoneByToken(token: String) {
        viewModelScope.launch {
            try {
                _phoneVerificationState.value = PhoneVerificationState.Loading
                val result =
                    userDaoV5.verifyPhoneNumber(PhoneVerificationTokenBody(token = token))
                if (result.isSuccessful) {
                    // An HTTP success is not enough. The body's data must also report valid,
                    // otherwise the user gets CODE_VERIFIED_INVALID with a fixed message instead
                    // of a parsed server error.
                    if (result.body()?.data?.isValid() == true) {
                        loginHelper.setPhoneConfirmedd(true)
                        _phoneVerificationStep.value = PhoneVerificationStep.PhoneVerifiedSuccess
                    } else {
                        _phoneVerificationState.value = PhoneVerificationState.Error(
                            ErrorTokenVerificationId.CODE_VERIFIED_INVALID.id,
                            "Podano błędny kod. Spróbuj ponownie.", ErrorType.TOKEN_VERIFICATION
                        )
                    }
                } else {
                    getError(result, ErrorType.TOKEN_VERIFICATION)
                }
            } catch (e: Exception) {
                _phoneVerificationState.value = PhoneVerificationState.Error(
                    ErrorTokenVerificationId.UNKNOWN_ERROR.id,
                    e.message ?: UNKNOWN_ERROR_MESSAGE,
                    ErrorType.TOKEN_VERIFICATION
                )
            }
        }
    }

    // Prefers the first error with a specific id, otherwise falls back to the first one left.
    private fun getError(result: Response<*>, errorType: ErrorType) {
        // removeAll below mutates the list returned by parseException, so that list must be
        // mutable.
        val errorsList = result.parseException()
        if (errorsList.isNotEmpty()) {
            errorsList.removeAll { it.id == 0 }
            // After entries with id 0 are dropped, the first id other than -1 wins. For example,
            // ids [0, -1, 3] become [-1, 3] and 3 is reported.
            val specificError = errorsList.firstOrNull { it.id != 0 && it.id != -1 }
            if (specificError != null) {
                // postValue delivers later on the main thread, so this Error replaces the Loading
                // set earlier. Any value set synchronously before that delivery is overwritten.
                _phoneVerificationState.postValue(
                    PhoneVerificationState.Error(specificError.id,
                        specificError.message
                            ?: UNKNOWN_ERROR_MESSAGE, errorType)
                )
            } else {
                // Reached when only -1 ids remain, or when every entry had id 0. In that second
                // case the list is empty, so -1 and UNKNOWN_ERROR_MESSAGE are used.
                _phoneVerificationState.postValue(
                    PhoneVerificationState.Error(errorsList.firstOrNull()?.id ?: -1,
                        errorsList.firstOrNull()?.message ?: UNKNOWN_ERROR_MESSAGE, errorType)
                )
            }
        } else {
            // An unparseable or empty error body still produces an Error with id -1, so observers
            // are never left on Loading.
            _phoneVerificationState.postValue(
                PhoneVerificationState.Error(-1,
                    UNKNOWN_ERROR_MESSAGE, errorType)
            )
        }
    }

    /**
     * Only stores the number for observers. The verification requests use the number passed to
     * sendPhoneForToken instead.
     */
    fun setCurrentNumber(phone: String) {
        _currentPhoneNumber.value = phone
    }

    /**
     * Maps a back press to a new step. A null current step does nothing.
     */
    fun previousStep(isFromRegister: Boolean = false) {
        _phoneVerificationStep.value?.id?.let {
            when (it) {
                // These screens are the start of the flow, so going back ends it as a failure.
                PhoneVerificationStep.CheckCurrentPhone.id,
                PhoneVerificationStep.EmptyPhone.id,
                PhoneVerificationStep.WrongPhone.id -> {
                    _phoneVerificationStep.value = PhoneVerificationStep.PhoneVerifiedFinish(false)
                }
                PhoneVerificationStep.EnterPhone.id -> {
                    // Goes back only if the history has at least two entries. For example, [1, 2]
                    // yields CheckCurrentPhone and leaves [1].
                    if (!verificationSteps.value.isNullOrEmpty() && verificationSteps.value?.size!! > 1) {
                        _phoneVerificationStep.value = getPreviousStep()
                    } else {
                        _phoneVerificationStep.value = PhoneVerificationStep.PhoneVerifiedFinish(false)
                    }
                }
                PhoneVerificationStep.SmsVerificationCode.id -> {
                    // When entered from registration there is no earlier screen to return to, so
                    // the flow ends unsuccessfully.
                    if (isFromRegister) {
                        _phoneVerificationStep.value = PhoneVerificationStep.PhoneVerifiedFinish(false)
                    } else {
                        // A one-entry history still passes this check. getPreviousStep then fails
                        // internally and returns PhoneVerifiedFinish(false).
                        if (!verificationSteps.value.isNullOrEmpty()) {
                            _phoneVerificationStep.value = getPreviousStep()
                        } else {
                            _phoneVerificationStep.value = PhoneVerificationStep.PhoneVerifiedFinish(false)
                        }
                    }
                }
                // Backing out after a successful verification still reports the flow as
                // successful.
                PhoneVerificationStep.PhoneVerifiedSuccess.id -> {
                    _phoneVerificationStep.value = PhoneVerificationStep.PhoneVerifiedFinish(true)
                }
                PhoneVerificationStep.TooManyTries.id -> {
                    _phoneVerificationStep.value = PhoneVerificationStep.PhoneVerifiedFinish(false)
                }
                else -> {
                    // For EmptyState and PhoneVerifiedFinish the step is left unchanged. The
                    // toString result is discarded.
                    _phoneVerificationStep.value.toString()
                }
            }
        }
    }

    companion object {
        /**
         * Used whenever an exception or server error carries no message.
         */
        const val UNKNOWN_ERROR_MESSAGE = "Spróbuj ponownie później"
    }

    /**
     * Each id is matched by addStep and previousStep. Every PhoneVerifiedFinish shares id 5,
     * whatever its success flag.
     */
    sealed class PhoneVerificationStep(val id: Int) {
        data object EmptyState : PhoneVerificationStep(-1)
        data object CheckCurrentPhone : PhoneVerificationStep(1)
        data object EnterPhone : PhoneVerificationStep(2)
        data object SmsVerificationCode : PhoneVerificationStep(3)
        data object PhoneVerifiedSuccess : PhoneVerificationStep(4)
        data class PhoneVerifiedFinish(val success: Boolean) : PhoneVerificationStep(5)
        data object TooManyTries : PhoneVerificationStep(6)
        data object EmptyPhone : PhoneVerificationStep(7)
        data object WrongPhone : PhoneVerificationStep(8)

    }

    sealed class PhoneVerificationState {
        data object Loading : PhoneVerificationState()
        data object Success : PhoneVerificationState()
        /**
         * id is nullable with a default, but every Error built in this class passes one.
         */
        data class Error(val id: Int? = null, val message: String, val errorType: ErrorType) :
            PhoneVerificationState()
    }

    enum class ErrorType {
        PHONE_VERIFICATION, TOKEN_VERIFICATION, GET_USER_PHONE
    }

    enum class ErrorPhoneVerificationId(val id: Int) {
        UNKNOWN_ERROR(-1), BAD_PHONE_FORMAT(1), SECURE_BLOCKED(4);

        companion object {
            /**
             * Returns null for ids not listed, for example 2 or 3.
             */
            fun getErrorTypeById(id: Int): ErrorPhoneVerificationId? {
                return values().find { (it.id == id) }
            }
        }
    }

    enum class ErrorTokenVerificationId(val id: Int) {
        UNKNOWN_ERROR(-1), CODE_VERIFIED_WITH_ANOTHER_ACCOUNT(1), CODE_VERIFIED_ERROR_TRY_AGAIN(2), CODE_VERIFIED_INVALID(
            3
        ),
        /**
         * Id 4 is also used by ErrorPhoneVerificationId, so an id has meaning only together with
         * the Error's errorType.
         */
        SECURE_BLOCKED(4);

        companion object {
            /**
             * Returns null for unlisted ids such as 0 or 5.
             */
            fun getById(id: Int): ErrorTokenVerificationId? {
                return values().find { (it.id == id) }
            }
        }
    }
}
