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
import pl.com.ralmetra.centauros.customerSatisfaction.dataSources.CsiManager.CsiState
import pl.com.ralmetra.centauros.customerSatisfaction.enums.FaceType
import pl.com.ralmetra.centauros.customerSatisfaction.model.Answer
import pl.com.ralmetra.centauros.customerSatisfaction.model.CustomerSatisfactionResponse
import pl.com.ralmetra.centauros.customerSatisfaction.model.FeedbackAnswer
import pl.com.ralmetra.centauros.customerSatisfaction.model.Question

class RGoCsiViewModel @Inject constructor(
    val customerSatisfactionDao: CustomerSatisfactionDao,
    @Named("rGo") val dataCsiManager: CsiManager
) : RalmetraViewModel() {
    private var nps: CustomerSatisfactionResponse? = null

    sealed class RGoCsiViewState {
        object Loading : RGoCsiViewState()
        class ShowQuestion(val question: Question) : RGoCsiViewState()
        class Congratulation(val token: String, val shopNumber: Int) : RGoCsiViewState()
        class Error(val message: String?) : RGoCsiViewState()
        object Skip : RGoCsiViewState()
    }

    private val _csiViewState: MutableLiveData<RGoCsiViewState> = MutableLiveData()
    val csiViewState: LiveData<RGoCsiViewState> = _csiViewState
    lateinit var token:String
    fun loadRGoCsi(token: String) {
        // Stored before launching because every Congratulation state built later carries this
        // token; selectAnswer or showPreviewQuestion reaching Congratulation before this has run
        // throws on the uninitialized property.
        this.token = token
        viewModelScope.launch {
            try {
                _csiViewState.value = RGoCsiViewState.Loading
                val state = dataCsiManager.loadQuestions(token)
                parseResult(state)
            } catch (e: Exception) {
                // Any failure while loading ends on the closing screen without a shop number
                _csiViewState.value = RGoCsiViewState.Congratulation(token, 0)
            }
        }
    }

    private fun parseResult(loadQuestionsResult: CsiState) {
        when (loadQuestionsResult) {
            is CsiState.Congratulation -> {
                _csiViewState.value =
                    RGoCsiViewState.Congratulation(token, loadQuestionsResult.shopNumber)
            }
            is CsiState.Error -> {
                _csiViewState.value = RGoCsiViewState.Error(loadQuestionsResult.message)
            }
            is CsiState.ShowQuestion -> {
                _csiViewState.value = RGoCsiViewState.ShowQuestion(loadQuestionsResult.question)
            }
        }
    }

    /**
     * A single answer is sent as one-element lists, so both overloads take the same path.
     */
    fun selectAnswer(answer: Answer, feedbackAnswer: FeedbackAnswer) {
        selectAnswer(listOf(answer), listOf(feedbackAnswer))
    }

    fun selectAnswer(answer: List<Answer>, feedbackAnswer: List<FeedbackAnswer>){
        viewModelScope.launch {
            // The question must be read before Loading replaces it; while no question is shown
            // (Loading from a call still running, for example) the call is ignored.
            val question = (csiViewState.value as? RGoCsiViewState.ShowQuestion)?.question ?: return@launch
            _csiViewState.value = RGoCsiViewState.Loading
            val state = dataCsiManager.selectAnswer(question, answer, feedbackAnswer)
            parseResult(state)
        }
    }

    fun skip() {
        viewModelScope.launch{
            _csiViewState.value = RGoCsiViewState.Skip
            delay(500)
            // Clearing to null after the Skip state has been visible for 500 ms leaves observers
            // with no state, so a stale Skip is not replayed on resubscribe.
            _csiViewState.value = null
            nps = null
        }

    }

    fun getFaceFromPreviewsQuestion(): FaceType? {
        return dataCsiManager.getFaceFromPreviewsQuestion()
    }

    fun getCurrentProgress(question: Question): String {
        return dataCsiManager.getCurrentProgress(question)
    }

    fun getMaxProgress(question: Question): String {
        return dataCsiManager.getMaxProgress(question)
    }

    /**
     * Runs on the caller's thread with no Loading state in between, so the parent question
     * replaces the current view immediately.
     */
    fun showPreviewQuestion(question: Question) {
        val state = dataCsiManager.showParentQuestion(question)
        parseResult(state)
    }

}
