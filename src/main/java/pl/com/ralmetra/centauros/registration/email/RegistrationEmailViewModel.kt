/*
 * Checks an email string against a format pattern and publishes the result for the screen to show.
 * On a valid result it also posts a one-off go-next Event.
 */
package pl.com.ralmetra.centauros.registration.email

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.regex.Pattern
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.utils.Event

class RegistrationEmailViewModel : RalmetraViewModel() {

    private val emailValidationLiveData = MutableLiveData<InputValidationResult>()
    val observeEmailValidation: LiveData<InputValidationResult> = emailValidationLiveData

    private val goNextEvent = MutableLiveData<Event<Unit>>()
    val observeGoNextEvent: LiveData<Event<Unit>> = goNextEvent

    fun submitEmail(email: String) {
        val inputValidationResult = invalidateUserName(email)
        // Set synchronously, while the go-next Event is posted to the main thread, so observers
        // see the validation result first.
        emailValidationLiveData.value = inputValidationResult
        if (inputValidationResult == InputValidationResult.Valid)
            goNextEvent.postValue(Event(Unit))
    }

    private fun invalidateUserName(value: String) =
        if (isEmailFormatValid(value))
            InputValidationResult.Valid
        else
            InputValidationResult.Invalid(R.string.email_error_format)


    private fun isEmailFormatValid(email: String): Boolean {
        val pattern = Pattern.compile("^[a-zA-Z0-9_.+-]+@[a-zA-Z0-9-]+\\.[a-zA-Z0-9-.]+$")
        return pattern.matcher(email).matches()
    }

    sealed class InputValidationResult() {
        object Valid : InputValidationResult()
        data class Invalid(@StringRes val messageResId: Int) : InputValidationResult()
    }
}
