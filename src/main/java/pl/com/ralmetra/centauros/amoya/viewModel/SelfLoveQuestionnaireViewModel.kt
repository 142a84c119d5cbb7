/*
 * Submits the user's self-love index answers to the web API and reports progress through one
 * LiveData of Loading, Success or Error states. Each submitAnswers call publishes Loading first,
 * then posts one final state when the request ends.
 */
package pl.com.ralmetra.centauros.amoya.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.amoya.model.SelfLoveIndexAnswer
import pl.com.ralmetra.centauros.amoya.model.SelfLoveIndexAnswerResult
import pl.com.ralmetra.centauros.amoya.model.SelfLoveIndexAnswersRequest
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.AmoyaDao

class SelfLoveQuestionnaireViewModel @Inject constructor(
    private val amoyaDao: AmoyaDao
) : RalmetraViewModel() {

    sealed class SubmitState {
        object Loading : SubmitState()
        data class Success(val result: SelfLoveIndexAnswerResult) : SubmitState()
        data class Error(val throwable: Throwable) : SubmitState()
    }

    private val _submitState: MutableLiveData<SubmitState> = MutableLiveData()
    val submitState: LiveData<SubmitState> = _submitState

    fun submitAnswers(list: List<SelfLoveIndexAnswer>) {
        // Set synchronously, so submitAnswers must be called on the main thread; observers see
        // Loading before any result.
        _submitState.value = SubmitState.Loading
        // Runs on the IO dispatcher, hence postValue below instead of value.
        viewModelScope.launch(Dispatchers.IO) {
            val request = SelfLoveIndexAnswersRequest(list)
            // Request exceptions and a null response body (the !! throws) are both captured here
            // and become Error.
            val result = runCatching { amoyaDao.submitSelfLoveIndexAnswers(request).body()!!.answer }
            result.onSuccess {
                _submitState.postValue(SubmitState.Success(it))
            }
            result.onFailure {
                _submitState.postValue(SubmitState.Error(it))
            }
        }
    }
}
