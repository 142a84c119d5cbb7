/*
 * Checks a registration password against three independent regex rules (an uppercase A–Z letter, a
 * digit, and a length of 8 to 64 characters), publishes the outcome through LiveData, and emits a
 * one-shot event to move on only when all three rules pass. submitPassword is the entry point: it
 * runs isPasswordFormatValid, stores the result, then posts the navigation event. Invalid reports
 * each rule separately, so a view can mark exactly which ones failed.
 */
package pl.com.ralmetra.centauros.registration.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.regex.Pattern
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.utils.Event

class RegistrationPasswordViewModel : RalmetraViewModel() {

    private val passwordValidationLiveData = MutableLiveData<InputValidationResult>()
    val observePasswordValidation: LiveData<InputValidationResult>
        get() = passwordValidationLiveData

    private val goNextEvent = MutableLiveData<Event<Unit>>()
    val observeGoNextEvent: LiveData<Event<Unit>>
        get() = goNextEvent

    fun submitPassword(password: String) {
        val isPasswordValid = isPasswordFormatValid(password)
        // setValue delivers at once on the main thread, while postValue below is queued, so
        // observers see the validation result before the go-next event arrives.
        passwordValidationLiveData.value = isPasswordValid
        if (isPasswordValid == InputValidationResult.Valid) {
            goNextEvent.postValue(Event(Unit))
        }
    }

    fun isPasswordFormatValid(password: String): InputValidationResult {
        // matches() must match the whole string, which is why the regexes wrap their class in .*
        // on both sides; "Abcdefg1" passes all three checks and yields Valid, while "abc" yields
        // Invalid with all three flags false.
        val isContainCapital = Pattern.compile(CAPITAL_REGEX).matcher(password).matches()
        val isContainNumber = Pattern.compile(DIGIT_REGEX).matcher(password).matches()
        val isLengthCorrect = Pattern.compile(LENGTH_REGEX).matcher(password).matches()
        return if (isContainCapital && isContainNumber && isLengthCorrect) {
            InputValidationResult.Valid
        } else {
            InputValidationResult.Invalid(
                R.string.password_error_invalid,
                isContainCapital,
                isContainNumber,
                isLengthCorrect
            )
        }
    }

    sealed class InputValidationResult {
        object Valid : InputValidationResult()
        data class Invalid(
            val messageResId: Int,
            val isCapital: Boolean,
            val isDigit: Boolean,
            val isLengthCorrect: Boolean
        ) : InputValidationResult()
    }

    companion object {
        const val CAPITAL_REGEX = ".*[A-Z].*"
        const val DIGIT_REGEX = ".*\\d.*"
        const val LENGTH_REGEX = ".{8,64}"
    }
}
