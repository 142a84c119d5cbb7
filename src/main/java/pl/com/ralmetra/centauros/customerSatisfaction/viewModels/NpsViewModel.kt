/*
 * Runs a customer survey screen by passing work to the injected CsiManager inside viewModelScope
 * and mapping each CsiState it returns onto the single npsViewState LiveData that the UI observes.
 * loadNps and selectAnswer both post Loading before calling the manager. That Loading state also
 * acts as a guard, because selectAnswer only proceeds while a ShowQuestion state is current. skip
 * shows Skip briefly and then clears the state.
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
import pl.com.ralmetra.centauros.customerSatisfaction.model.Answer
import pl.com.ralmetra.centauros.customerSatisfaction.model.CustomerSatisfactionResponse
import pl.com.ralmetra.centauros.customerSatisfaction.model.FeedbackAnswer
import pl.com.ralmetra.centauros.customerSatisfaction.model.Question
import timber.log.Timber

class NpsViewModel @Inject constructor(val customerSatisfactionDao: CustomerSatisfactionDao,
                                       @Named("nps") val dataCsiManager: CsiManager) : RalmetraViewModel() {
    private val _npsViewState = MutableLiveData<NpsViewState>()

    val npsViewState: LiveData<NpsViewState>
        get() = _npsViewState

    private var nps: CustomerSatisfactionResponse? = null

    /**
     * An exception from loadQuestions is logged and becomes Error(null), while a CsiState.Error
     * result keeps the manager's message.
     */
    fun loadNps() {
        viewModelScope.launch {
            try {
                _npsViewState.value = NpsViewState.Loading
                val loadQuestionsResult = dataCsiManager.loadQuestions()
                parseResult(loadQuestionsResult)
            } catch (e: Exception) {
                Timber.w(e)
                _npsViewState.value = NpsViewState.Error(null)
            }
        }
    }

    /**
     * Each of the three CsiState cases maps to one view state. Any other result leaves the state
     * unchanged, which is Loading at this point.
     */
    private fun parseResult(loadQuestionsResult: CsiManager.CsiState) {
        when (loadQuestionsResult) {
            is CsiManager.CsiState.ShowQuestion -> {
                _npsViewState.value = NpsViewState.ShowQuestion(loadQuestionsResult.question)
            }
            is CsiManager.CsiState.Congratulation -> {
                _npsViewState.value = NpsViewState.Congratulation
            }
            is CsiManager.CsiState.Error -> {
                _npsViewState.value = NpsViewState.Error(loadQuestionsResult.message)
            }
        }
    }

    /**
     * Wraps the single answer and feedback in one-element lists and delegates to the list
     * overload.
     */
    fun selectAnswer(answer: Answer, feedbackAnswer: FeedbackAnswer) {
        selectAnswer(listOf(answer), listOf(feedbackAnswer))
    }

    fun selectAnswer(answer: List<Answer>, feedbackAnswer: List<FeedbackAnswer>) {
        viewModelScope.launch {
            // Call only while a question is shown, because the answered question is read from the
            // current state. That state becomes Loading right after, so further calls are ignored
            // until the next ShowQuestion.
            val question = (_npsViewState.value as? NpsViewState.ShowQuestion)?.question ?: return@launch
            _npsViewState.value = NpsViewState.Loading
            val loadQuestionsResult = dataCsiManager.selectAnswer(question, answer, feedbackAnswer)
            parseResult(loadQuestionsResult)
        }
    }

    /**
     * Observers see Skip for 500 ms and then null. While the state is null, selectAnswer returns
     * early until loadNps shows a question again.
     */
    fun skip() {
        viewModelScope.launch {
            _npsViewState.value = NpsViewState.Skip
            delay(500)
            _npsViewState.value = null
            nps = null
        }
    }

    /**
     * Loading, Congratulation and Skip are singletons. Error and ShowQuestion carry data, so each
     * emission of them is a new instance.
     */
    sealed class NpsViewState {
        object Loading : NpsViewState()
        class Error(val message: String?) : NpsViewState()
        class ShowQuestion(val question: Question) : NpsViewState()
        object Congratulation : NpsViewState()
        object Skip : NpsViewState()
    }

}
