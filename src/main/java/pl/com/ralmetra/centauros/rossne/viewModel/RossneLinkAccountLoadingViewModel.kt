/*
 * Loads one link request record by id through the CRM DAO on the view model's coroutine scope and
 * publishes the result on viewState. Nothing is emitted until loadRequestInfoData is called, and
 * each completed call ends by emitting either LoadSuccess or LoadError.
 */
package pl.com.ralmetra.centauros.rossne.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.accountLink.model.RequestInfo
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.CrmDao
import timber.log.Timber

class RossneLinkAccountLoadingViewModel @Inject constructor(
        val crmDao: CrmDao
) : RalmetraViewModel() {

    private val mutableViewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = mutableViewState

    private var loadRequestInfoDisposable: Disposable? = null

    fun loadRequestInfoData(requestInfoId: Int) {
        viewModelScope.launch {
            try {
                // A response with no body, or a body whose value is null, yields null here and is
                // handled the same way as a missing record.
                val requestInfo = crmDao.loadLinkRequestInfo(requestInfoId).body()?.value
                if (requestInfo != null) {
                    mutableViewState.value = ViewState.LoadSuccess(requestInfo)
                } else {
                    Timber.w("Brak danych")
                    mutableViewState.value = ViewState.LoadError
                }
            } catch (e: Exception) {
                // A thrown exception is logged and mapped to the same LoadError as missing data,
                // so observers cannot tell the two cases apart.
                Timber.w(e, "Cannot load requestInfo")
                mutableViewState.value = ViewState.LoadError
            }
        }
    }

    override fun onCleared() {
        loadRequestInfoDisposable?.dispose()
        super.onCleared()
    }

    sealed class ViewState {
        data class LoadSuccess(val requestInfo: RequestInfo) : ViewState()
        object LoadError : ViewState()
    }
}
