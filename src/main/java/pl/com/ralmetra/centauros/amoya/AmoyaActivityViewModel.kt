/*
 * Loads Amoya screen data from AmoyaDao and publishes each result as a sealed view state through
 * its own LiveData. Creating the ViewModel starts five loads at once, and each one runs in its own
 * viewModelScope coroutine. Each load turns the Retrofit-style Response into Loading, a success
 * state or an error state. The diary notes are fetched in pages: refresh and loadNextPage both go
 * through loadPage, which shares the loading and currentPage fields with handleResponse.
 */
package pl.com.ralmetra.centauros.amoya

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.amoya.model.AmoyaEmotionMoodResponse
import pl.com.ralmetra.centauros.amoya.model.AmoyaNoteResponse
import pl.com.ralmetra.centauros.amoya.model.Emotion
import pl.com.ralmetra.centauros.amoya.model.SelfLoveIndexHistoryResponse
import pl.com.ralmetra.centauros.amoya.model.SelfLoveIndexQuestionnaireResponse
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.AmoyaDao
import timber.log.Timber

/**
 * The DAO and LoginHelper are injected, and isLoggedIn only reads LoginHelper.isLoged without
 * making a request.
 */
class AmoyaActivityViewModel @Inject constructor(
    val amoyaDao: AmoyaDao,
    val loginHelper: LoginHelper
) : RalmetraViewModel() {

    private val _moodLiveData = MutableLiveData<ViewState>()
    val moodLiveData: LiveData<ViewState> = _moodLiveData
    /**
     * Mood states have no message, so any failure, whether an HTTP error or a thrown exception,
     * becomes the same Error object.
     */
    sealed class ViewState {
        object Loading : ViewState()
        object Error : ViewState()
        data class MoodDataLoaded(val mood: AmoyaEmotionMoodResponse) : ViewState()
    }

    private val _emotionsState = MutableLiveData<EmotionsViewState>()
    val emotionsState: LiveData<EmotionsViewState> = _emotionsState

    sealed class EmotionsViewState {
        data class Success(val emotions: List<Emotion>) : EmotionsViewState()
        data class Error(val message: String) : EmotionsViewState()
        object Loading : EmotionsViewState()
    }

    private val _selfLoveQuestionsState = MutableLiveData<SelfLoveQuestionsViewState>()
    val selfLoveQuestionsState: LiveData<SelfLoveQuestionsViewState> = _selfLoveQuestionsState

    sealed class SelfLoveQuestionsViewState {
        data class Success(val selfLoveQuestions: SelfLoveIndexQuestionnaireResponse):
            SelfLoveQuestionsViewState()
        data class Error(val message: String): SelfLoveQuestionsViewState()
        /**
         * Only loadSelfLove produces NotLoggedIn, and only for HTTP 401, so observers can tell a
         * missing session apart from other failures.
         */
        data class NotLoggedIn(val message: String): SelfLoveQuestionsViewState()
        object Loading: SelfLoveQuestionsViewState()
    }

    private val _selfLoveHistoryState = MutableLiveData<SelfLoveHistoryViewState>()
    val selfLoveHistoryState: LiveData<SelfLoveHistoryViewState> = _selfLoveHistoryState

    sealed class SelfLoveHistoryViewState {
        data class Success(val selfLoveHistory: SelfLoveIndexHistoryResponse): SelfLoveHistoryViewState()
        data class Error(val message: String): SelfLoveHistoryViewState()
        object Loading: SelfLoveHistoryViewState()
    }

    /**
     * loading keeps page requests from overlapping. currentPage starts at 1 and moves forward only
     * after a page that is not empty.
     */
    private val pageSize = 10
    private val diaryPageSize = 3
    private var loading = false
    private var lastPageReached = false
    private var currentPage = 1

    private val _notesState = MutableLiveData<ViewStateDiary>()
    val notesState: LiveData<ViewStateDiary> = _notesState

    sealed class ViewStateDiary {
        object Loading : ViewStateDiary()
        data class FirstPageLoaded(val notes: List<AmoyaNoteResponse>) : ViewStateDiary()
        data class NextPageLoaded(val notes: List<AmoyaNoteResponse>) : ViewStateDiary()
        object ListEmpty : ViewStateDiary()
        object Error : ViewStateDiary()
    }

    fun refresh() {
        loadPage(reset = true)
    }

    fun loadNextPage() {
        loadPage(reset = false)
    }
    /**
     * Each call below launches its own coroutine, so the five requests run concurrently and their
     * states can arrive in any order.
     */
    init {
         loadMood()
        loadEmotions()
        loadSelfLove()
        loadSelfLoveHistory()
        refresh()
    }

    fun loadMood() {
        viewModelScope.launch() {
            try {
                // postValue hands the value to the main thread later, and if the result is posted
                // before that happens, observers may see only the result and never Loading.
                _moodLiveData.postValue(ViewState.Loading)

                val result = amoyaDao.getCurrentMood()

                if (result.isSuccessful) {
                    // a successful response without a body posts null
                    _moodLiveData.postValue(result.body()?.let { ViewState.MoodDataLoaded(it) })
                } else {
                    _moodLiveData.postValue(ViewState.Error)
                }
            } catch (exception: Exception) {
                _moodLiveData.postValue(ViewState.Error)
            }
        }
    }

    fun loadEmotions() {
        viewModelScope.launch() {
            try {
                // Assigning value directly needs the main thread, which viewModelScope's Main
                // dispatcher provides for this coroutine.
                _emotionsState.value = EmotionsViewState.Loading

                val result = amoyaDao.getAllEmotions()
                if (result.isSuccessful) {
                    val body = result.body()
                    if (body != null)
                        _emotionsState.value = EmotionsViewState.Success(body.emotions)
                    else
                        _emotionsState.value = EmotionsViewState.Error("Empty Body")
                } else {
                    // For example, a 500 response becomes Error("Not successful: 500"). A thrown
                    // exception without a message becomes "Unknown error".
                    _emotionsState.value =
                        EmotionsViewState.Error("Not successful: ${result.code()}")
                }
            } catch (ex: Exception) {
                _emotionsState.value = EmotionsViewState.Error(ex.message ?: "Unknown error")
            }
        }
    }

    fun loadSelfLove() {
        viewModelScope.launch {
            try {
                _selfLoveQuestionsState.value = SelfLoveQuestionsViewState.Loading

                val result = amoyaDao.getSelfLoveIndexQuestionnaire()
                if (result.isSuccessful) {
                    val body = result.body()
                    if (body != null)
                        _selfLoveQuestionsState.value =
                            SelfLoveQuestionsViewState.Success(body)
                    else
                        _selfLoveQuestionsState.value =
                            SelfLoveQuestionsViewState.Error("Empty Body")
                } else {
                    // Only status 401 maps to NotLoggedIn, and every other non-success code falls
                    // through to Error with the code in its message.
                    if(result.code() == 401){
                        _selfLoveQuestionsState.value =
                            SelfLoveQuestionsViewState.NotLoggedIn("Not logged in")
                    }else{
                        _selfLoveQuestionsState.value =
                            SelfLoveQuestionsViewState.Error("Not successful: ${result.code()}")
                    }
                }
            } catch (ex: Exception) {
                _selfLoveQuestionsState.value =
                    SelfLoveQuestionsViewState.Error(ex.message ?: "Unknown error")
            }
        }
    }

    fun loadSelfLoveHistory() {
        viewModelScope.launch {
            try {
                _selfLoveHistoryState.value = SelfLoveHistoryViewState.Loading

                val result = amoyaDao.getSelfLoveIndexHistory()
                if (result.isSuccessful) {
                    val body = result.body()
                    if (body != null)
                        _selfLoveHistoryState.value =
                            SelfLoveHistoryViewState.Success(body)
                    else
                        _selfLoveHistoryState.value =
                            SelfLoveHistoryViewState.Error("Empty Body")
                } else {
                    _selfLoveHistoryState.value =
                        SelfLoveHistoryViewState.Error("Not successful: ${result.code()}")
                }
            } catch (ex: Exception) {
                _selfLoveHistoryState.value =
                    SelfLoveHistoryViewState.Error(ex.message ?: "Unknown error")
            }
        }
    }

    /**
     * A request goes ahead only if no other request is in flight. A reset also goes ahead
     * regardless of lastPageReached. For example, calling loadNextPage while a page is still
     * loading is ignored, with no queuing.
     */
    private fun loadPage(reset: Boolean) {
        if (!loading && (!lastPageReached || reset)) {
            if (reset) {
                currentPage = 1
                lastPageReached = false

                // Loading is posted only on a reset, so loading more pages never replaces a list
                // that is already shown with a spinner state.
                _notesState.postValue(ViewStateDiary.Loading)
            }

            viewModelScope.launch {
                // The flag is set inside the coroutine. When loadPage is called on the main
                // thread, the immediate Main dispatcher runs this line before launch returns.
                loading = true
                try{
                    // The request asks for diaryPageSize notes from currentPage.
                    val result = amoyaDao.getNotes(diaryPageSize, currentPage)
                    val notes = if (result.isSuccessful) {
                        // A successful response without a body counts as an empty page. On page 1
                        // this leads to ListEmpty.
                        result.body()?.notes ?: emptyList()
                    } else {
                        _notesState.postValue(ViewStateDiary.Error)
                        // Returning from launch still runs the finally block, so loading is
                        // cleared. currentPage stays the same, so the next call asks for the same
                        // page again.
                        return@launch
                    }

                    handleResponse(notes)
                    // The increment comes after handleResponse because handleResponse uses
                    // currentPage to choose between FirstPageLoaded and NextPageLoaded. For
                    // example, the first call posts FirstPageLoaded and moves to page 2, and the
                    // next call posts NextPageLoaded and moves to page 3. An empty page 2 posts
                    // NextPageLoaded(empty) and stays on page 2.
                    if (notes.isNotEmpty()) currentPage++
                }catch (ex: Throwable) {
                    // Any Throwable is logged as a warning and shown as Error, and the finally
                    // block that follows always releases the loading guard.
                    Timber.w(ex)
                    _notesState.postValue(ViewStateDiary.Error)
                } finally {
                    loading = false
                }
            }
        }
    }

    /**
     * An empty list gives ListEmpty only on page 1. Later empty pages are still posted as
     * NextPageLoaded with no notes.
     */
    private fun handleResponse(notes: List<AmoyaNoteResponse>) {
        when {
            notes.isEmpty() && currentPage == 1 -> {
                _notesState.postValue(ViewStateDiary.ListEmpty)
            }
            else -> {
                _notesState.postValue(
                    if (currentPage == 1) ViewStateDiary.FirstPageLoaded(notes)
                    else ViewStateDiary.NextPageLoaded(notes)
                )
            }
        }

    }

    /**
     * Reads the current value from LoginHelper at each call and keeps no copy in the ViewModel.
     */
    fun isLoggedIn(): Boolean {
        return loginHelper.isLoged
    }
}
