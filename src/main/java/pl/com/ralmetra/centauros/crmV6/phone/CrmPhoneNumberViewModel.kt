/*
 * Checks a submitted phone number and reports the outcome to the fragment through two LiveData
 * streams: a validation result for showing errors, and an Event-wrapped go-next signal emitted
 * only when the number is valid.
 */
package pl.com.ralmetra.centauros.crmV6.phone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.util.regex.Pattern

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.utils.Event

class CrmPhoneNumberViewModel : RalmetraViewModel() {

    private val _observePhoneNumberValidation = MutableLiveData<InputValidationResult>()
    val observePhoneNumberValidation: LiveData<InputValidationResult> = _observePhoneNumberValidation

    private val _goNextEvent = MutableLiveData<Event<Unit>>()
    val observeGoNextEvent: LiveData<Event<Unit>> = _goNextEvent

    fun submitPhoneNumber(phoneNumber: String) {
        val result = invalidatePhoneNumber(phoneNumber)
        // Set with value, so submitPhoneNumber must run on the main thread; the result is
        // published before the go-next event is posted.
        _observePhoneNumberValidation.value = result
        if(result == InputValidationResult.Valid) _goNextEvent.postValue(Event(Unit))
    }

    /**
     * The format check comes first, so an empty string falls through to the empty-input message:
     * "123456789" is Valid, "" gives error_empty_input, and "12-34" gives the format error.
     */
    private fun invalidatePhoneNumber(value: String) = when {
        isPhoneNumberFormatValid(value) -> {
            InputValidationResult.Valid
        }
        value.length == 0 -> {
            InputValidationResult.Invalid(R.string.error_empty_input)
        }
        else -> InputValidationResult.Invalid(R.string.error_crm_field_phone_number_format)
    }

    // Accepts plain digit strings, digit groups separated by spaces or hyphens, or a +48 prefixed number
    private fun isPhoneNumberFormatValid(phoneNumber: String) : Boolean =
            Pattern.compile("^(([1-9]{1}[0-9]{6,14})|([1-9]{1}[0-9]{2,8}([ -]){1}[0-9]{3}([ -]){1}[0-9]{3})|(\\+48[1-9]{1}[0-9]{8,14}$)|([0-9]{2}([ -]){1}[0-9]{3}([ -]){1}[0-9]{3}([ -]){1}[0-9]{3})|([0-9]{2}([ -]){1}[0-9]{4}([ -]){1}[0-9]{3}([ -]){1}[0-9]{3}([ -]){1}[0-9]{3}))$")
                    .matcher(phoneNumber)
                    .matches()

    sealed class InputValidationResult {
        object Valid : InputValidationResult()
        data class Invalid(val messageResId: Int) : InputValidationResult()
    }
}
