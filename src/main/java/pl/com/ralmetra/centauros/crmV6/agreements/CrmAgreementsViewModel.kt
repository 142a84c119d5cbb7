/*
 * Keeps the agreement list and the user's selection, and publishes a fresh ShowAgreements snapshot
 * after every change. clickOnAgreement toggles one agreement. submitAgreements checks that every
 * required agreement is selected: if so, it emits goNextEvent with the selection; if not, it posts
 * an error and records the missing ones so they can be highlighted. Selecting a highlighted
 * agreement removes its highlight, while deselecting one does not add a highlight until the next
 * submit.
 */
package pl.com.ralmetra.centauros.crmV6.agreements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.profile.model.UserAgreement
import pl.com.ralmetra.centauros.utils.Event

class CrmAgreementsViewModel : RalmetraViewModel() {

    /**
     * Replaced wholesale by initAgreements. The selection and the highlights survive that
     * replacement.
     */
    private var agreementsFromApi = mutableListOf<UserAgreement>()
    private var selectedAgreements = mutableListOf<UserAgreement>()
    private var requiredUnselectedAgreements = mutableListOf<UserAgreement>()


    private val mutableViewState = MutableLiveData<ShowAgreements>()
    val observeViewState: LiveData<ShowAgreements> = mutableViewState

    private val mutableErrorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = mutableErrorMessage

    private val goNextEvent = MutableLiveData<Event<List<UserAgreement>>>()
    val observeGoNextEvent: LiveData<Event<List<UserAgreement>>> = goNextEvent


    fun initAgreements(agreements: List<UserAgreement>) {
        agreementsFromApi.clear()
        agreementsFromApi.addAll(agreements)

        notifyAgreements()
    }

    fun clickOnAgreement(agreement: UserAgreement) {
        // Lookup and removal rely on UserAgreement equality, so an equal object passed in toggles
        // the stored one.
        if (selectedAgreements.contains(agreement)) {
            selectedAgreements.remove(agreement)
        } else {
            selectedAgreements.add(agreement)
            requiredUnselectedAgreements.remove(agreement)
        }

        notifyAgreements()
    }

    fun submitAgreements() {
        // Example: A is required, B optional and C required, with A selected; the result is [C],
        // so an error is posted and C is highlighted. Selecting C then clears its highlight, and
        // the next submit emits [A, C].
        val requiredUnselectedAgr = agreementsFromApi
            .filter { it.required }
            .filter { !selectedAgreements.contains(it) }

        if (requiredUnselectedAgr.isNullOrEmpty()) {
            // The event carries the selection list object itself; it is not copied here.
            goNextEvent.postValue(Event(selectedAgreements))
        } else {
            // postValue delivers the message on the main thread later. notifyAgreements uses
            // value, so it takes effect at once and must run on the main thread.
            mutableErrorMessage.postValue("Zaakceptuj regulamin")
            requiredUnselectedAgreements.clear()
            requiredUnselectedAgreements.addAll(requiredUnselectedAgr)

            notifyAgreements()
        }

    }

    /**
     * The agreement list is passed as the backing list itself, while the selection and highlight
     * lists are copied with toList.
     */
    private fun notifyAgreements() {
        mutableViewState.value = ShowAgreements(
            agreements = agreementsFromApi,
            selectedAgreements = selectedAgreements.toList(),
            requiredUnselectedAgreements = requiredUnselectedAgreements.toList()
        )
    }

    data class ShowAgreements(
        val agreements: List<UserAgreement>,
        val selectedAgreements: List<UserAgreement>,
        val requiredUnselectedAgreements: List<UserAgreement>
    )
}
