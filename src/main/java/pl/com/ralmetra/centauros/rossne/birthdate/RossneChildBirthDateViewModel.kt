/*
 * Holds the chosen date and turns a submit into a go-next event, which the fragment forwards to
 * the registration flow.
 */
package pl.com.ralmetra.centauros.rossne.birthdate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Date
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.utils.Event

class RossneChildBirthDateViewModel : RalmetraViewModel() {

    private val goNextEvent = MutableLiveData<Event<Date>>()
    val observeGoNextEvent: LiveData<Event<Date>> = goNextEvent

    /**
     * Starts as the current time, so a submit with no selection would post now; null suppresses
     * the event.
     */
    var selectedDate: Date? = Date()
        private set

    fun dateSelected(date: Date?) {
        selectedDate = date
    }

    fun submitDate() {
        selectedDate?.let {
            goNextEvent.postValue(Event(it))
        }
    }
}
