/*
 * Loads the summary of one game from GtpDao and exposes it as Loading, Error or ShowSummary
 * through stateLiveData. The state starts as Loading, and each loadSummary call posts exactly one
 * result.
 */
package pl.com.ralmetra.centauros.gtp.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.GtpDao
import pl.com.ralmetra.centauros.dashboard.domain.model.dashboardElements.GtPDashboardElement
import pl.com.ralmetra.centauros.gtp.model.GtpSummaryResponse

class GtpSummaryViewModel @Inject constructor(
        val gtpDao: GtpDao
) : RalmetraViewModel() {

    private val _stateLiveData = MutableLiveData<GtpSummaryState>(GtpSummaryState.Loading)
    val stateLiveData: LiveData<GtpSummaryState> get() = _stateLiveData

    sealed class GtpSummaryState {
        object Loading : GtpSummaryState()
        object Error : GtpSummaryState()
        /**
         * showQuestion is true exactly when the response has a non-null additionalQuestion.
         */
        class ShowSummary(val gtpSummaryResponse: GtpSummaryResponse, val showQuestion: Boolean) : GtpSummaryState()
    }

    var gtPDashboardElement: GtPDashboardElement? = null
    var gameId: String = ""

    fun loadSummary(gameId: String) {
        viewModelScope.launch {
            try  {
                val response = gtpDao.getSummary(gameId)
                // Stored only after getSummary returns without throwing, so a failed request keeps
                // the previous id.
                this@GtpSummaryViewModel.gameId = gameId
                // A null body posts Error instead of a summary.
                response.body()?.let {
                    _stateLiveData.postValue(GtpSummaryState.ShowSummary(it, it.additionalQuestion != null))
                } ?: kotlin.run {
                    _stateLiveData.postValue(GtpSummaryState.Error)
                }
            } catch (error: Exception) {
                // Any exception posts Error. Loading is not posted again on repeat calls, so
                // observers keep the previous state until the new result arrives.
                _stateLiveData.postValue(GtpSummaryState.Error)
            }
        }
    }
}
