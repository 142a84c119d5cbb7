/*
 * Holds the birth date chosen on the CRM birth date screen and validates it on submit. The
 * fragment writes the current value with dateSelected and then calls submitDate. That call
 * publishes a validation result every time and, only for a valid date, also posts an Event
 * carrying the date. Accepted dates lie between MAX_AGE and MIN_AGE years before the current
 * moment.
 */
package pl.com.ralmetra.centauros.crmV6.birthdate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Calendar
import java.util.Date
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.utils.Event

class CrmBirthDateViewModel : RalmetraViewModel() {

    private val birthDateValidationLiveData = MutableLiveData<InputValidationResult>()
    val observeBirthDateValidation: LiveData<InputValidationResult>
        get() = birthDateValidationLiveData

    private val goNextEvent = MutableLiveData<Event<Date>>()
    val observeGoNextEvent: LiveData<Event<Date>>
        get() = goNextEvent

    /**
     * Starts as the current moment, not null. Until dateSelected is called, a submit therefore
     * fails the minimum-age check rather than the empty-field check.
     */
    private var selectedDate: Date? = Date()

    fun dateSelected(date: Date?) {
        this.selectedDate = date
    }

    fun getSelectDate(): Date? {
        return this.selectedDate
    }

    fun submitDate() {
        val validationResult = invalidateBirthDate(selectedDate)
        // Set synchronously, so the error updates at once. The go-next event below is posted
        // instead and is delivered later on the main thread.
        birthDateValidationLiveData.value = validationResult
        val date = selectedDate
        if (validationResult == InputValidationResult.Valid && date != null) {
            goNextEvent.postValue(Event(date))
        }
    }

    /**
     * Checks run in order and the first match wins: a null date gives the empty-field message,
     * then the oldest-date limit is checked, then the minimum age.
     */
    private fun invalidateBirthDate(birthDate: Date?): InputValidationResult {
        return when {
            birthDate == null -> InputValidationResult.Invalid(R.string.error_crm_empty_field_date)
            isDateBeforeMinLimit(birthDate) -> InputValidationResult.Invalid(R.string.error_crm_field_date)
            isTooYoung(birthDate) -> InputValidationResult.Invalid(R.string.crm_user_birthday_13)
            else -> InputValidationResult.Valid
        }
    }

    /**
     * The limit is exactly 99 years before now. Because before is strict, a date equal to the
     * limit is still accepted.
     */
    private fun isDateBeforeMinLimit(date: Date): Boolean {
        val yearsToMinus = MAX_AGE
        val calendar: Calendar = Calendar.getInstance()

        calendar.add(Calendar.YEAR, -yearsToMinus)
        val minDateAllowed: Date = calendar.time

        return date.before(minDateAllowed)
    }

    /**
     * The limit is now minus 13 years, time of day included. A birth date at midnight on the 13th
     * birthday is earlier than that limit and passes, while one a day later is after it and fails.
     */
    private fun isTooYoung(date: Date): Boolean {
        val yearsToMinus = MIN_AGE
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -yearsToMinus)
        val maxDateAllowed: Date = calendar.time

        return date.after(maxDateAllowed)
    }

    /**
     * Valid is a single shared object, so submitDate can compare against it with ==.
     */
    sealed class InputValidationResult {
        object Valid : InputValidationResult()
        data class Invalid(val messageResId: Int) : InputValidationResult()
    }

    companion object {
        const val MIN_AGE = 13
        const val MAX_AGE = 99
    }
}
