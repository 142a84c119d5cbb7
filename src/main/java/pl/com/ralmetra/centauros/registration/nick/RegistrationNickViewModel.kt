/*
 * Validates a nick entered during registration and reports the outcome through two LiveData
 * streams: a validation result for the view to render and a one-shot event that lets it move on.
 * submitNick is the only entry point; it runs invalidateNick, whose last check is the regex in
 * isNickFormatValid.
 */
package pl.com.ralmetra.centauros.registration.nick

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.regex.Pattern
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.utils.Event

/**
 * ViewModel for login input field.
 */
class RegistrationNickViewModel : RalmetraViewModel() {
    /**
     * Assigned with setValue on every submit, so observers get each result, including a repeated
     * Valid.
     */
    private val nickValidationLiveData: MutableLiveData<InputValidationResult> = MutableLiveData()
    val observeNickValidation: LiveData<InputValidationResult> = nickValidationLiveData
    private val goNextEvent = MutableLiveData<Event<Unit>>()
    val observeGoNextEvent: LiveData<Event<Unit>> = goNextEvent

    /**
     * Validate and submit nick.
     *
     * @param nick entered nick
     */
    fun submitNick(nick: String) {
        val validationResult: InputValidationResult = invalidateNick(nick)
        nickValidationLiveData.value = validationResult
        if (validationResult == InputValidationResult.Valid) {
            // postValue delivers later on the main thread, so observers receive the validation
            // result set above before this go-next event.
            goNextEvent.postValue(Event(Unit))
        }
    }

    private fun invalidateNick(value: String): InputValidationResult {
        when {
            value.isEmpty() -> return InputValidationResult.Invalid(R.string.login_error_empty)
            // One- or two-character nicks get the same bad-character message as a format failure;
            // for example, "ab" stops here.
            value.length < 3 -> return InputValidationResult.Invalid(R.string.login_error_bad_char)
            !isNickFormatValid(value) -> return InputValidationResult.Invalid(R.string.login_error_bad_char)
            else -> return InputValidationResult.Valid
        }
    }

    /**
     * Requires an ASCII letter first, then only characters from the bracketed class up to the end;
     * "1abc" fails and "abc" passes.
     */
    private fun isNickFormatValid(nick: String): Boolean =
            Pattern.compile("^[A-Za-z][A-Za-z0-9-_.]*$").matcher(nick).matches()

    sealed class InputValidationResult {
        object Valid : InputValidationResult()
        data class Invalid(val messageResId: Int) : InputValidationResult()
    }
}
