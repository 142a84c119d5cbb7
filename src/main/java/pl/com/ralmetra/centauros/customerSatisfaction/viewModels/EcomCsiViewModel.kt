/*
 * Runs a customer satisfaction survey screen: questions are fetched from the injected CsiManager
 * with a token, chosen answers are sent back, and each manager result becomes one EcomCsiViewState
 * published through LiveData. The current question is kept only inside the ShowQuestion state, so
 * answering depends on the state posted last. loadEcomCsi must run first, since it sets the token
 * that Congratulation states carry.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.CustomerSatisfactionDao
import pl.com.ralmetra.centauros.customerSatisfaction.dataSources.CsiManager
import pl.com.ralmetra.centauros.customerSatisfaction.enums.FaceType
import pl.com.ralmetra.centauros.customerSatisfaction.model.Answer
import pl.com.ralmetra.centauros.customerSatisfaction.model.CustomerSatisfactionResponse
import pl.com.ralmetra.centauros.customerSatisfaction.model.FeedbackAnswer
import pl.com.ralmetra.centauros.customerSatisfaction.model.Question

class EcomCsiViewModel @Inject constructor(
        val customerSatisfactionDao: CustomerSatisfactionDao,
        @Named("Ecom") val dataCsiManager: CsiManager
) : RalmetraViewModel() {

    private var nps: CustomerSatisfactionResponse? = null

    private val _csiViewState = MutableLiveData<EcomCsiViewState>()
    val csiViewState: LiveData<EcomCsiViewState> = _csiViewState

    /**
     * Set by loadEcomCsi; parseResult reads it for Congratulation, so reaching that branch before
     * loadEcomCsi throws UninitializedPropertyAccessException.
     */
    lateinit var token: String

    fun loadEcomCsi(token: String) {
        this.token = token
        viewModelScope.launch {
            try {
                _csiViewState.value = EcomCsiViewState.Loading
                parseResult(dataCsiManager.loadQuestions(token))
            } catch (e: Exception) {
                // Any exception while loading ends the survey as Congratulation with shop number 0
                // rather than as Error.
                _csiViewState.value = EcomCsiViewState.Congratulation(token, 0)
            }
        }
    }

    /**
     * Turns each manager result into the matching view state.
     */
    private fun parseResult(loadQuestionsResult: CsiManager.CsiState) {
        when (loadQuestionsResult) {
            is CsiManager.CsiState.ShowQuestion -> _csiViewState.value = EcomCsiViewState.ShowQuestion(loadQuestionsResult.question)
            is CsiManager.CsiState.Error -> _csiViewState.value = EcomCsiViewState.Error(loadQuestionsResult.message)
            is CsiManager.CsiState.Congratulation -> _csiViewState.value = EcomCsiViewState.Congratulation(token, loadQuestionsResult.shopNumber)
        }
    }

    fun selectAnswer(
            answer: Answer,
            feedbackAnswer: FeedbackAnswer
    ) {
        // Wraps the single answer and feedback into one-element lists for the list overload.
        selectAnswer(listOf(answer), listOf(feedbackAnswer))
    }


    fun selectAnswer(
            answer: List<Answer>,
            feedbackAnswer: List<FeedbackAnswer>
    ) {
        viewModelScope.launch {
            // The question is read before the switch to Loading, since Loading no longer holds it.
            // Any other state, such as Loading from a call still running, ignores the call.
            val question: Question = (_csiViewState.value as? EcomCsiViewState.ShowQuestion)?.question ?: return@launch
            _csiViewState.value = EcomCsiViewState.Loading
            parseResult(dataCsiManager.selectAnswer(question, answer, feedbackAnswer))
        }
    }

    fun skip() {
        viewModelScope.launch {
            _csiViewState.value = EcomCsiViewState.Skip
            // Skip stays visible for 500 ms, and then the state is cleared to null, so observers
            // must accept a null value.
            delay(500)
            _csiViewState.value = null
            nps = null
        }
    }

    /**
     * These three calls pass straight through to the manager and may return null.
     */
    fun getFaceFromPreviewsQuestion(): FaceType? {
        return dataCsiManager.getFaceFromPreviewsQuestion()
    }

    fun getCurrentProgress(question: Question): String? {
        return dataCsiManager.getCurrentProgress(question)
    }

    fun getMaxProgress(question: Question): String? {
        return dataCsiManager.getMaxProgress(question)
    }

    fun showPreviewQuestion(question: Question) {
        // Unlike selectAnswer, this runs at once on the caller's thread with no Loading step and
        // replaces the current state.
        parseResult(dataCsiManager.showParentQuestion(question))
    }

    /**
     * Only ShowQuestion holds a question, which selectAnswer relies on.
     */
    sealed class EcomCsiViewState {
        class ShowQuestion(val question: Question): EcomCsiViewState()
        object Loading: EcomCsiViewState()
        class Error(val message: String?): EcomCsiViewState()
        object Skip: EcomCsiViewState()
        class Congratulation(val token: String, val shopNumber: Int): EcomCsiViewState()
    }

}
