/*
 * Turns a rich content request, keyed by a token string or a numeric id, into UI states held in
 * one StateFlow. Each load call collects the use case flow in viewModelScope, so collection stops
 * when the view model is cleared. It publishes Loading when collection starts, ShowRichContent for
 * every emitted list, and ShowFetchingError once the flow fails.
 */
package pl.com.ralmetra.centauros.richContent.view

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.richContent.domain.RichContentUseCase
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentElementsGroupViewItem
import timber.log.Timber

class RichContentPreviewViewModel @Inject constructor(
    var richContentUseCase: RichContentUseCase
) : RalmetraViewModel() {
    /**
     * Holds only the latest event. tryEmit on a MutableStateFlow always succeeds and overwrites
     * the value, and setting an equal value, such as Loading twice, does not notify collectors
     * again.
     */
    private val _events = MutableStateFlow<RichContentPreviewEvents>(
        RichContentPreviewEvents.LoadingRichContentPreview
    )
    val events: StateFlow<RichContentPreviewEvents> = _events.asStateFlow()

    fun loadRichContent(token: String) {
        Timber.d("started fetching rich content preview")
        richContentUseCase.prepare(token)
            .onStart { _events.tryEmit(RichContentPreviewEvents.LoadingRichContentPreview) }
            .onEach { _events.tryEmit(RichContentPreviewEvents.ShowRichContent(it)) }
            .catch {
                // catch sees only upstream errors from prepare. The flow then completes, so no
                // more content follows the error state.
                Timber.e(it, "load rich content preview error")
                _events.tryEmit(RichContentPreviewEvents.ShowFetchingError)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Same pipeline as the token overload, differing only in the key passed to prepare.
     */
    fun loadRichContent(id: Int) {
        Timber.d("started fetching rich content preview")
        richContentUseCase.prepare(id)
            .onStart { _events.tryEmit(RichContentPreviewEvents.LoadingRichContentPreview) }
            .onEach { _events.tryEmit(RichContentPreviewEvents.ShowRichContent(it)) }
            .catch {
                Timber.e(it, "load rich content preview error")
                _events.tryEmit(RichContentPreviewEvents.ShowFetchingError)
            }
            .launchIn(viewModelScope)
    }

    sealed class RichContentPreviewEvents {
        object LoadingRichContentPreview : RichContentPreviewEvents()
        object ShowFetchingError : RichContentPreviewEvents()
        data class ShowRichContent(val items: List<RichContentElementsGroupViewItem>) :
            RichContentPreviewEvents()
    }
}
