/*
 * Loads one note, identified by the "noteId" saved-state argument, and lets the screen delete or
 * update it, publishing each outcome through the state LiveData. Each operation first emits
 * Loading, then calls the DAO in viewModelScope and replaces Loading with Data, Deleted, Saved or
 * Error. Thrown exceptions are logged and mapped to Error. Loading begins as soon as the object is
 * constructed.
 */
package pl.com.ralmetra.centauros.amoya.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.amoya.model.AmoyaNoteResponse
import pl.com.ralmetra.centauros.amoya.model.AmoyaNoteUpdateRequest
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.AmoyaDao
import timber.log.Timber

class AmoyaNoteDetailViewModel @Inject constructor(
    private val amoyaDao: AmoyaDao,
    savedStateHandle: SavedStateHandle
) : RalmetraViewModel() {
    /**
     * The saved state must carry "noteId"; if it is absent, the non-null assertion throws while
     * the view model is being built.
     */
    private val noteId: String = savedStateHandle["noteId"]!!
    private val _state = MutableLiveData<ViewState>()
    val state: LiveData<ViewState> = _state

    /**
     * One state at a time: each call overwrites the previous state, so observers see only the
     * latest outcome.
     */
    sealed class ViewState {
        object Loading : ViewState()
        object Error : ViewState()
        object Deleted : ViewState()
        data class Data(val note: AmoyaNoteResponse) : ViewState()
        object Saved : ViewState()
    }

    /**
     * viewModelScope runs on the main dispatcher, so assigning value directly rather than posting
     * it is allowed here.
     */
    fun load() = viewModelScope.launch {
        _state.value = ViewState.Loading
        try {
            val response = amoyaDao.getNote(noteId)
            if (response.isSuccessful) {
                _state.value = ViewState.Data(response.body()!!)
            } else {
                _state.value = ViewState.Error
            }
        } catch (t: Throwable) {
            Timber.w(t)
            _state.value = ViewState.Error
        }
    }

    fun deleteNote() = viewModelScope.launch {
        _state.value = ViewState.Loading
        try {
            val response = amoyaDao.deleteNote(noteId)
            if (response.isSuccessful) {
                _state.value = ViewState.Deleted
            } else {
                _state.value = ViewState.Error
            }
        } catch (t: Throwable) {
            Timber.w(t)
            _state.value = ViewState.Error
        }
    }

    /**
     * A successful update emits Saved without refetching, so the state stays Saved until load() is
     * called again.
     */
    fun updateNote(title: String, content: String, emotion: String) = viewModelScope.launch {
        _state.value = ViewState.Loading
        try {
            val response = amoyaDao.updateNote(AmoyaNoteUpdateRequest(noteId, title, content, emotion))
            if (response.isSuccessful) {
                _state.value = ViewState.Saved
            } else {
                _state.value = ViewState.Error
            }
        } catch (t: Throwable) {
            Timber.w(t)
            _state.value = ViewState.Error
        }
    }

    /**
     * This block sits after the property initializers, so _state already exists when load() writes
     * to it. Moving it above _state would leave that field unset during the first load.
     */
    init {
        load()
    }
}
