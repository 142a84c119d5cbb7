/*
 * Drives a screen that fetches an open question for a game and submits the player's answer,
 * exposing progress as a single LiveData state. loadSummary stores the game id and posts either
 * the question or Error. sensAnswer reuses that stored id, so it expects loadSummary to have run
 * first; otherwise it sends the empty default id. Failures on both paths are logged and recorded
 * before Error is posted.
 */
package pl.com.ralmetra.centauros.gtp.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.modules.client.CrashliticsLogCrashUseCase
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.GtpDao
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.GtPDashboardElement
import pl.com.ralmetra.centauros.gtp.model.GtpAnswerBody
import pl.com.ralmetra.centauros.gtp.model.GtpOpenQuestionException

class GtpOpenQuestionViewModel @Inject constructor(val gtpDao: GtpDao, val crashliticsLogCrashUseCase: CrashliticsLogCrashUseCase) : RalmetraViewModel() {


    lateinit var gtPDashboardElement: GtPDashboardElement
    /**
     * Set by loadSummary and read by sensAnswer; it stays empty until a summary load starts.
     */
    var gameId = ""

    /**
     * Starts in Loading, so observers show progress before any load is requested.
     */
    private val _stateLiveData = MutableLiveData<GtpSummaryState>(GtpSummaryState.Loading)
    val stateLiveData: LiveData<GtpSummaryState> = _stateLiveData

    sealed class GtpSummaryState {

        object Loading : GtpSummaryState()

        object Error : GtpSummaryState()

        class ShowQuestion(val question: String) : GtpSummaryState()

        /**
         * A class rather than an object, so each successful send posts a new instance.
         */
        class Congrats : GtpSummaryState()
    }

    fun loadSummary(gameId: String) {
        this.gameId = gameId
        // The request runs in viewModelScope, so it is cancelled when the view model is cleared,
        // and results are published with postValue.
        viewModelScope.launch {
            try {
                crashliticsLogCrashUseCase.log("load gtp gameId=$gameId")
                val response = gtpDao.getSummary(gameId)
                val body = response.body()
                this@GtpOpenQuestionViewModel.gameId = gameId
                crashliticsLogCrashUseCase.log("load gtp summary=$body")
                if (null != body) {
                    // A null additionalQuestion becomes an empty string, so any non-null body
                    // yields ShowQuestion rather than Error.
                    _stateLiveData.postValue(GtpSummaryState.ShowQuestion(body.additionalQuestion ?: ""))
                } else {
                    crashliticsLogCrashUseCase.log("load gtp summary is null $response")
                    // A missing body is recorded with no cause, unlike the catch path, which wraps
                    // the caught exception.
                    crashliticsLogCrashUseCase.recordException(GtpOpenQuestionException(null))
                    _stateLiveData.postValue(GtpSummaryState.Error)
                }
            } catch (e: Exception) {
                crashliticsLogCrashUseCase.log("load gtp summary exception ${e.message}")
                crashliticsLogCrashUseCase.recordException(GtpOpenQuestionException(e))
                _stateLiveData.postValue(GtpSummaryState.Error)
            }
        }
    }

    fun sensAnswer(answer: String) {
        viewModelScope.launch {
            // Loading is posted before the request so the screen leaves ShowQuestion while the
            // answer is in flight.
            _stateLiveData.postValue(GtpSummaryState.Loading)
            try {
                val response = gtpDao.sendAnswer(gameId, GtpAnswerBody(answer))
                // Only the HTTP status decides the outcome; the response body is not read.
                if (response.isSuccessful) {
                    _stateLiveData.postValue(GtpSummaryState.Congrats())
                } else {
                    crashliticsLogCrashUseCase.log("gtp send answer ${response.code()}")
                    crashliticsLogCrashUseCase.recordException(GtpOpenQuestionException(null))
                    _stateLiveData.postValue(GtpSummaryState.Error)
                }
            } catch (e: Exception) {
                crashliticsLogCrashUseCase.log("gtp send answer exception ${e.message}")
                crashliticsLogCrashUseCase.recordException(GtpOpenQuestionException(e))
                _stateLiveData.postValue(GtpSummaryState.Error)
            }
        }
    }

}
