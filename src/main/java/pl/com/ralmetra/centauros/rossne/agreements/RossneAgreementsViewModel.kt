/*
 * Keeps the agreement checklist state: the full list, the user's toggled selections, and the
 * required agreements flagged after a failed submit. Every change ends in notifyAgreements, which
 * publishes a fresh ShowAgreements snapshot. On submit, either a go-next event carries the
 * selections or an error is posted and the missing required agreements are recorded.
 */
package pl.com.ralmetra.centauros.rossne.agreements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.profile.model.UserAgreement
import pl.com.ralmetra.centauros.utils.Event

class RossneAgreementsViewModel : RalmetraViewModel() {

    private val agreementsFromApi: MutableList<UserAgreement> = mutableListOf()
    private val selectedAgreements: MutableList<UserAgreement> = mutableListOf()
    /**
     * Filled only by a failed submit and reduced when the user selects one of its entries.
     */
    private val requiredUnselectedAgreements: MutableList<UserAgreement> = mutableListOf()

    private val _observeViewState = MutableLiveData<ShowAgreements>()
    val observeViewState: LiveData<ShowAgreements> = _observeViewState

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    private val _observeGoNextEvent = MutableLiveData<Event<List<UserAgreement>>>()
    val observeGoNextEvent: LiveData<Event<List<UserAgreement>>> = _observeGoNextEvent

    fun initAgreements(agreements: List<UserAgreement>) {
        agreementsFromApi.clear()
        agreementsFromApi.addAll(agreements)
        notifyAgreements()
    }

    /**
     * Membership uses UserAgreement equality. Deselecting an agreement does not flag it as
     * required again until the next submit.
     */
    fun clickOnAgreement(agreement: UserAgreement) {
        if (selectedAgreements.contains(agreement)) {
            selectedAgreements.remove(agreement)
        } else {
            selectedAgreements.add(agreement)
            requiredUnselectedAgreements.remove(agreement)
        }
        notifyAgreements()
    }

    /**
     * With required R1 and R2 and only R1 selected, requiredUnselected is [R2], so the error is
     * posted and R2 gets flagged. With no required agreements, the event is always emitted, even
     * with nothing selected.
     */
    fun submitAgreements() {
        val requiredAgreements = agreementsFromApi.filter { it.required }
        val requiredUnselected = requiredAgreements.filter { !selectedAgreements.contains(it) }
        if (requiredUnselected.isEmpty()) {
            _observeGoNextEvent.postValue(Event(selectedAgreements))
        } else {
            _errorMessage.postValue("Zaakceptuj regulamin i wymagane zgody")
            requiredUnselectedAgreements.clear()
            requiredUnselectedAgreements.addAll(requiredUnselected)
            notifyAgreements()
        }
    }

    /**
     * Uses setValue, so it must run on the main thread. The two selection lists are copied so
     * later toggles do not change a published snapshot.
     */
    private fun notifyAgreements() {
        _observeViewState.value =
            ShowAgreements(agreementsFromApi, selectedAgreements.toList(), requiredUnselectedAgreements.toList())
    }

    data class ShowAgreements(
        val agreements: List<UserAgreement>,
        val selectedAgreements: List<UserAgreement>,
        val requiredUnselectedAgreements: List<UserAgreement>
    )

}
