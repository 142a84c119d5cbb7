/*
 * Runs a registration agreements screen: it fetches agreements through MarketingContentsDao,
 * tracks which ones the user has selected and which required ones are still unselected, and
 * publishes the results through LiveData. Selections seeded by initSelectedAgreements survive a
 * load, because loading clears only the fetched list. Each click toggles one selection and emits a
 * new ShowAgreements state. Submitting either posts the selection as a go-next Event or emits a
 * state that lists the required agreements still missing.
 */
package pl.com.ralmetra.centauros.registration.agreements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.model.ServerError
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.MarketingContentsDao
import pl.com.ralmetra.centauros.registration.model.Agreement
import pl.com.ralmetra.centauros.utils.Event
import timber.log.Timber

class RegistrationAgreementsViewModel @Inject constructor(
    val marketingContentsDao: MarketingContentsDao
) : RalmetraViewModel() {

    /**
     * Replaced in full on each successful load; submitAgreements reads the required flags from
     * this list.
     */
    private val agreementsFromApi: MutableList<Agreement> = mutableListOf()
    private val selectedAgreements: MutableList<Agreement> = mutableListOf()
    /**
     * Rebuilt on load and on submit, and updated one item at a time by clickOnAgreement.
     */
    private val requiredUnselectedAgreements: MutableList<Agreement> = mutableListOf()

    private val mutableViewState = MutableLiveData<ViewState>()
    val observeViewState: LiveData<ViewState> = mutableViewState

    /**
     * Receives the selection only when every fetched required agreement is selected.
     */
    private val goNextEvent = MutableLiveData<Event<List<Agreement>>>()
    val observeGoNextEvent: LiveData<Event<List<Agreement>>> = goNextEvent

    sealed class ViewState {
        data class ShowAgreements(
            val agreements: List<Agreement>,
            val selectedAgreements: List<Agreement>,
            val requiredUnselectedAgreements: List<Agreement>
        ) : ViewState()

        data class Error(val errorMessage: String) : ViewState()
        object Loading : ViewState()
    }

    fun loadAgreements() {
        viewModelScope.launch {
            try {
                mutableViewState.value = ViewState.Loading
                val response = marketingContentsDao.registrationAgreement()

                if (response.isSuccessful) {
                    agreementsFromApi.clear()
                    // A null body or null data gives an empty list, so the screen shows no
                    // agreements instead of failing.
                    val data: List<Agreement> = response.body()?.data ?: listOf()
                    agreementsFromApi.addAll(data)
                    val requiredAgreements = agreementsFromApi.filter { it.required }
                    // Membership uses Agreement's equals, so seeded selections count only if they
                    // compare equal to fetched items.
                    val unselectedRequired = requiredAgreements.filter { !selectedAgreements.contains(it) }
                    requiredUnselectedAgreements.clear()
                    requiredUnselectedAgreements.addAll(unselectedRequired)
                    mutableViewState.value = ViewState.ShowAgreements(
                        agreements = agreementsFromApi,
                        selectedAgreements = selectedAgreements.toList(),
                        requiredUnselectedAgreements = listOf()
                    )
                } else {
                    val gson = Gson()
                    // If the error body is missing or parses to null, the generic fallback message
                    // below is used.
                    val serverError = gson.fromJson(response.errorBody()?.string() ?: "", ServerError::class.java)
                    val message = serverError?.message ?: "Spróbuj ponownie później"
                    mutableViewState.value = ViewState.Error(message)
                }
            } catch (exception: Exception) {
                Timber.w(exception)
                mutableViewState.value = ViewState.Error("Spróbuj ponownie później")
            }
        }
    }

    /**
     * Replaces any earlier selection rather than merging with it.
     */
    fun initSelectedAgreements(agreements: List<Agreement>) {
        selectedAgreements.clear()
        selectedAgreements.addAll(agreements)
    }

    /**
     * For example, with required A selected, a click removes A and adds it to the
     * required-unselected list, and a second click selects A again and removes it from that list.
     */
    fun clickOnAgreement(agreement: Agreement) {
        if (selectedAgreements.contains(agreement)) {
            selectedAgreements.remove(agreement)
            if (agreement.required && !requiredUnselectedAgreements.contains(agreement))
                requiredUnselectedAgreements.add(agreement)
        } else {
            selectedAgreements.add(agreement)
            requiredUnselectedAgreements.remove(agreement)
        }
        notifyAgreements()
    }

    fun submitAgreements() {
        // Recomputed from the whole fetched list. For example, if A and B are required and only A
        // is selected, B is listed as missing and no event is posted.
        val requiredAgreements = agreementsFromApi.filter { it.required }
        val unselectedRequired = requiredAgreements.filter { !selectedAgreements.contains(it) }
        if (unselectedRequired.isEmpty()) {
            goNextEvent.postValue(Event(selectedAgreements))
        } else {
            requiredUnselectedAgreements.clear()
            requiredUnselectedAgreements.addAll(unselectedRequired)
            notifyAgreements()
        }
    }

    /**
     * The toList copies give observers snapshots that later clicks do not change.
     */
    private fun notifyAgreements() {
        mutableViewState.value = ViewState.ShowAgreements(
            agreements = agreementsFromApi,
            selectedAgreements = selectedAgreements.toList(),
            requiredUnselectedAgreements = requiredUnselectedAgreements.toList()
        )
    }
}
