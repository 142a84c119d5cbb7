/*
 * Loads a game ranking page by page and gathers the players into one list published through
 * LiveData. getRanking skips the call while a load is in progress. After a page comes back empty,
 * it also skips later non-refresh calls until a refresh clears the list and turns paging back on.
 * Each Success carries the latest response, the refresh flag and the whole gathered list.
 */
package pl.com.ralmetra.centauros.gtp.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.basic.webApi.dao.GtpDao
import pl.com.ralmetra.centauros.gtp.model.GtpPlayerRankingInfo
import pl.com.ralmetra.centauros.gtp.model.GtpRankingResponse

class GtpRankingViewModel @Inject constructor(
    val gtpDao: GtpDao,
) : RalmetraViewModel() {

    private val viewStateMutableLiveData = MutableLiveData<ViewState>()

    val viewStateLiveData: LiveData<ViewState> =
        viewStateMutableLiveData

    /**
     * Holds every player loaded since the last refresh; this same list instance is handed to each
     * Success.
     */
    private val playerList = mutableListOf<GtpPlayerRankingInfo>()
    /**
     * Becomes false when a page returns an empty ranking; only a refresh sets it back to true.
     */
    private var isMoreItems = true

    fun getRanking(
        id: String,
        page: Int,
        pageSize: Int,
        isRefresh: Boolean
    ) {
        viewModelScope.launch {
            try {
                // Guards against overlapping loads: Loading is assigned through value, not
                // postValue, so a second call that arrives before the response sees it and returns
                // without a request.
                if (viewStateMutableLiveData.value !is ViewState.Loading) {

                    if (isRefresh || isMoreItems) {
                        viewStateMutableLiveData.value = ViewState.Loading

                        val response = gtpDao.getRanking(id, page, pageSize)
                        val body = response.body()

                        if (body != null) {
                            // Example: if page 4 comes back empty, isMoreItems turns false, and
                            // later calls with isRefresh false do nothing.
                            if (body.ranking?.isEmpty() == true) isMoreItems = false
                        }
                        if (body != null) {
                            // This runs after the empty check, so a refresh sets isMoreItems to
                            // true even when its own page was empty.
                            if (isRefresh) {
                                playerList.clear()
                                isMoreItems = true
                            }
                            playerList.addAll(body.ranking)
                            viewStateMutableLiveData.postValue(
                                ViewState.Success(
                                    body,
                                    isRefresh,
                                    playerList
                                )
                            )
                        } else {
                            viewStateMutableLiveData.postValue(ViewState.Error("Nie udało się pobrać informacji o rankingu gry."))
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception replaces Loading with Error, which lets the next call pass the
                // guard.
                viewStateMutableLiveData.postValue(ViewState.Error("Nie udało się pobrać informacji o rankingu gry."))
            }
        }
    }

    sealed class ViewState {
        object Loading : ViewState()

        class Error(val message: String) : ViewState()

        class Success(
            val ranking: GtpRankingResponse,
            val isRefresh: Boolean,
            val playerList: List<GtpPlayerRankingInfo>
        ) : ViewState()
    }
}
