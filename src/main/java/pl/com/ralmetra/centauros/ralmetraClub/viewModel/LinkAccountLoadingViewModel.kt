package pl.com.ralmetra.centauros.ralmetraClub.viewModel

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

class LinkAccountLoadingViewModel @Inject constructor(
        val crmDao: CrmDao
) : RalmetraViewModel() {

    private val mutableViewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> = mutableViewState

    private var loadRequestInfoDisposable: Disposable? = null

    fun loadRequestInfoData(requestInfoId: Int) {
        viewModelScope.launch {
            try {
                val response = crmDao.loadLinkRequestInfo(requestInfoId)
                response.body()?.value?.let {
                    mutableViewState.value = ViewState.LoadSuccess(it)
                } ?: run {
                    Timber.w("Brak danych")
                    mutableViewState.value = ViewState.LoadError
                }
            } catch (ex: Exception) {
                Timber.w(ex, "Cannot load requestInfo")
                mutableViewState.value = ViewState.LoadError
            }
        }
    }

    override fun onCleared() {
        loadRequestInfoDisposable?.dispose()
        super.onCleared()
    }

    sealed class ViewState {
        object LoadError : ViewState()
        data class LoadSuccess(val requestInfo: RequestInfo) : ViewState()
    }
}
