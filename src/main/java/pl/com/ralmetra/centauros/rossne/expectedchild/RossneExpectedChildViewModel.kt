/*
 * Holds the chosen due date and, on submit, emits it wrapped in an Event for the fragment to
 * forward.
 */
package pl.com.ralmetra.centauros.rossne.expectedchild

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Date
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.utils.Event

class RossneExpectedChildViewModel : RalmetraViewModel() {
    private val goNextEvent = MutableLiveData<Event<Date>>()
    /**
     * Starts as the current moment, so a submit without any selection posts that moment.
     */
    private var selectedDate: Date? = Date()

    val observeGoNextEvent: LiveData<Event<Date>> = goNextEvent

    sealed class InputValidationResult {
        object Valid : InputValidationResult()
        data class Invalid(val messageResId: Int) : InputValidationResult()
    }

    fun getSelectedDate(): Date? = selectedDate

    fun dateSelected(date: Date?) {
        selectedDate = date
    }

    fun submitDate() {
        selectedDate?.let {
            // postValue may be called from any thread; observers get the value on the main thread.
            goNextEvent.postValue(Event(it))
        }
    }
}
