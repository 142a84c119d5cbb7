/*
 * Sends a new note through amoyaDao and reports its progress through state: Loading first, then
 * Saved or Error.
 */
package pl.com.ralmetra.centauros.amoya.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.amoya.model.AmoyaNoteCreateRequest
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.AmoyaDao
import timber.log.Timber

class AmoyaNoteCreateViewModel @Inject constructor(
    private val amoyaDao: AmoyaDao
) : RalmetraViewModel() {

    sealed class ViewState {
        object Loading : ViewState()
        object Saved : ViewState()
        object Error : ViewState()
    }

    private val _state = MutableLiveData<ViewState>()
    val state: LiveData<ViewState> = _state

    /**
     * Returns the launched Job so a caller can wait for or cancel the save. State is set with
     * value rather than postValue because viewModelScope runs on the main thread.
     */
    fun save(title: String?, content: String?, emotion: String? = null): Job = viewModelScope.launch {
        _state.value = ViewState.Loading
        try {
            val resp = amoyaDao.addNote(
                AmoyaNoteCreateRequest(title = title, content = content, emotion = emotion)
            )
            // Only a successful HTTP response counts as Saved; any other status becomes Error.
            if (resp.isSuccessful) _state.value = ViewState.Saved else _state.value = ViewState.Error
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Timber.w(t); _state.value = ViewState.Error
        }
    }
}
