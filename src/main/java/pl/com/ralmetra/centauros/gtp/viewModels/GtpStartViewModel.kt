/*
 * Works out which step of the GtpGame start flow to show and publishes it as a State through
 * viewStateLiveData. setInitValue runs a coroutine that checks login, then CRM status, then the
 * GuessThePrice agreement, then the game state from GtpDao, and posts one State at the end.
 * Setting afterTutorial reruns that check. setAgreement sends consent and reports Loading, then
 * success or Error. The startGame overloads post either the tutorial or start choice, or a
 * StartGame carrying gtPDashboardElement, which must be assigned before startGame(tutorial) runs.
 */
package pl.com.ralmetra.centauros.gtp.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.model.AgreementResponse
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.GtpDao
import pl.com.ralmetra.centauros.basic.webApi.dao.MarketingContentsDao
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.GtPDashboardElement
import pl.com.ralmetra.centauros.gtp.enum_.GtpGameState
import pl.com.ralmetra.centauros.gtp.model.GtpRegulationBody
import pl.com.ralmetra.centauros.profile.enums.UserAgreementTagId

class GtpStartViewModel @Inject constructor(
        val preferencesHelper: PreferencesHelper,
        val marketingContentsDao: MarketingContentsDao,
        val loginHelper: LoginHelper,
        val gtpDao: GtpDao
) : RalmetraViewModel() {

    /**
     * Posted with postValue, so the coroutines and callers on any thread can update it, and
     * observers receive the value on the main thread.
     */
    private val _viewStateLiveData = MutableLiveData<State>()
    val viewStateLiveData: LiveData<State> get() = _viewStateLiveData

    /**
     * lateinit, so calling startGame(tutorial) before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gtPDashboardElement: GtPDashboardElement
    var afterTutorial = false
        set(value) {
            field = value
            setInitValue()
        }

    /**
     * Most states are classes without fields, so each post is a new instance; Loading and
     * PostAgreementSuccess are shared objects.
     */
    sealed class State {
        class LoginRequired : State()
        class CrmRequired : State()
        class ShowTutorial : State()
        class ShowAgreements : State()
        class ShowStartGame : State()
        class AlreadyPlayed : State()
        class StartGame(val tutorial: Boolean, val gtPDashboardElement: GtPDashboardElement) : State()
        class Error(val message: String) : State()
        object Loading : State()
        object PostAgreementSuccess : State()
    }

    fun setInitValue() {
        viewModelScope.launch {
            val state: State
            // The first check that fails decides the state, so a logged-out user never triggers
            // the agreement or card requests.
            if (!loginHelper.isLoged) {
                state = State.LoginRequired()
            } else if (!loginHelper.isCrm) {
                state = State.CrmRequired()
            } else {
                // agreementsCheck returns null only when consent is already recorded; otherwise it
                // returns ShowAgreements or Error, which stops the flow here.
                val agreementCheck = agreementsCheck()
                if (agreementCheck != null) {
                    state = agreementCheck
                } else {
                    var gameStateValue = ""
                    var loadFailed = false
                    // Failures while loading the card details give Error
                    try {
                        val response = gtpDao.getCardDetails()
                        try {
                            val gameStateHelper = response.body()
                            // A null body counts as a failure, and gameStateValue then stays
                            // empty.
                            if (gameStateHelper == null) loadFailed = true
                            gameStateValue = gameStateHelper?.gameState ?: ""
                        } catch (error: Exception) {
                            loadFailed = true
                        }
                    } catch (error: Exception) {
                        loadFailed = true
                    }
                    // Any other game state that does not resolve to NEW_GAME gives AlreadyPlayed.
                    state =
                            if (loadFailed) {
                                State.Error("Nie udało się pobrać danych.")
                            } else if (GtpGameState.getByName(gameStateValue) != GtpGameState.NEW_GAME) {
                                State.AlreadyPlayed()
                            } else {
                                // With afterTutorial true the result is always ShowStartGame; with
                                // it false, ShowTutorial is chosen only when the stored preference
                                // flag is true.
                                if (preferencesHelper.gtpGameTutorialPassed && !afterTutorial) State.ShowTutorial()
                                else State.ShowStartGame()

                            }
                }
            }
            // Only one value is posted per run, and no Loading is posted before it.
            _viewStateLiveData.postValue(state)
        }
    }

    /**
     * Returns ShowAgreements when consentId is 0 and null for any other consentId. A thrown call,
     * a null body or null data falls through to the Error at the end.
     */
    private suspend fun agreementsCheck(): State? {
        try {
            val response = marketingContentsDao.getAgreementByTagId(UserAgreementTagId.GuessThePrice.id)
            try {
                val agreement: AgreementResponse? = response.body()?.data
                if (agreement != null) {
                    return if (agreement.consentId == 0) State.ShowAgreements()
                    else null
                }
            } catch (error: Exception) {
            }
        } catch (error: Exception) {
        }
        return State.Error("Nie udało się pobrać danych.")
    }

    fun startGame(tutorial: Boolean) {
        // Reads gtPDashboardElement at call time, so the element must be set first.
        _viewStateLiveData.postValue(State.StartGame(tutorial, gtPDashboardElement))
    }

    fun setAgreement() {
        viewModelScope.launch {
            try {
                // Loading is posted before the request, so the view can block input until the
                // result arrives.
                _viewStateLiveData.postValue(State.Loading)
                val response = marketingContentsDao.postAgreementByType(GtpRegulationBody(UserAgreementTagId.GuessThePrice.id))
                // A non-2xx response gives the same Error as a thrown exception.
                if (response.isSuccessful) _viewStateLiveData.postValue(State.PostAgreementSuccess)
                else _viewStateLiveData.postValue(State.Error("Nie udało się zapisać danych."))
            } catch (error: Exception) {
                _viewStateLiveData.postValue(State.Error("Nie udało się zapisać danych."))
            }
        }
    }

    fun startGame() {
        // Repeats the last branch of setInitValue without checking login, agreement or game state
        // again.
        if (preferencesHelper.gtpGameTutorialPassed && !afterTutorial) _viewStateLiveData.postValue(State.ShowTutorial())
        else _viewStateLiveData.postValue(State.ShowStartGame())
    }
}
