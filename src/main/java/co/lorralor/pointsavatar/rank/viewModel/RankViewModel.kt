/*
 * Holds the state for a leaderboard screen: the logged user's info, podium and current-user values
 * set from outside, and a paged leaderboard list. The paged list is rebuilt from pagingReloadFlow,
 * and each rebuild reads the sort and order values current at that moment, so those values must be
 * set before a new refresh id is emitted. A failed user info request is sent to errorMessageFlow
 * together with a rank error code.
 */
package co.lorralor.pointsavatar.rank.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.error.CombinedErrorData
import co.lorralor.pointsavatar.common.model.user.UserModel
import co.lorralor.pointsavatar.common.viewModel.BaseViewModel
import co.lorralor.pointsavatar.common.viewModel.CoroutinesErrorHandler
import co.lorralor.pointsavatar.dataProvider.internal.DashboardDataProvider
import co.lorralor.pointsavatar.dataProvider.internal.RankDataProvider
import co.lorralor.pointsavatar.friends.paging.LeaderboardPagingSource
import co.lorralor.pointsavatar.rank.model.FullRankModel
import co.lorralor.pointsavatar.rank.model.PodiumPlacesInfo
import co.lorralor.pointsavatar.rank.model.RankError
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.ref.WeakReference
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import timber.log.Timber

@HiltViewModel
class RankViewModel @Inject constructor(
    private val dashboardDataProvider: DashboardDataProvider,
    private val rankDataProvider: RankDataProvider
):BaseViewModel() {
    companion object {
        /**
         * The order of this list matters, because pagingSortTypesFlow takes index 2 ("monthly") as
         * its default sort.
         */
        val leaderboardSortTypes = listOf(
            LeaderboardSortModel(R.string.rank_sort_type_all_time, "all_time"),
            LeaderboardSortModel(R.string.rank_sort_type_weekly, "weekly"),
            LeaderboardSortModel(R.string.rank_sort_type_monthly, "monthly"),
        )
        /**
         * orderType starts at index 0, so the default order is "asc".
         */
        val orderTypes = listOf("asc", "desc")

        /**
         * A random UUID gives each reload a distinct value. A MutableStateFlow drops a value equal
         * to its current one, so a repeated id would not rebuild the pager.
         */
        fun generateRefreshId() = UUID.randomUUID().toString()
    }

    val userInfoResponse = MutableLiveData<Resource<UserModel>>(Resource.Loading())
    val podiumPlacesInfoStateFlow = MutableStateFlow<PodiumPlacesInfo?>(null)
    val loggedUser = MutableStateFlow<UserModel?>(null)
    val pagingSortTypesFlow = MutableStateFlow<LeaderboardSortModel>(leaderboardSortTypes[2])
    private val pagingReloadFlow = MutableStateFlow(generateRefreshId())
    internal val orderType = MutableStateFlow(orderTypes[0])
    // A new pager is built whenever a new refresh id is emitted
    @OptIn(ExperimentalCoroutinesApi::class)
    val leaderboardListResults: Flow<PagingData<UserModel>> = pagingReloadFlow.flatMapLatest { refreshId ->
        val limit = 21
        // The first load asks for 14 items and later pages ask for 21 each, so after two loads the
        // list holds 14 + 21 = 35 users.
        val dataInitialLoad = 14
        Timber.d("friends list page loading | refreshId=%s | sort=%s | orderType=%s | initialLoad=%d | pageSizeAfterInitial=%d",
            refreshId, pagingSortTypesFlow.value.queryString, orderType.value,
            dataInitialLoad, limit
        )
        // flatMapLatest cancels the previous pager's flow when a new id arrives. cachedIn keeps
        // the loaded pages in viewModelScope so that collectors share them.
        Pager(PagingConfig(
            pageSize = limit,
            initialLoadSize = dataInitialLoad,
            enablePlaceholders = false,
        ), pagingSourceFactory = {
            LeaderboardPagingSource(WeakReference(this), pagingSortTypesFlow.value.queryString, orderType.value)
        }).flow.cachedIn(viewModelScope)
    }

    /**
     * Starts the user info request. Any code-and-message failure is wrapped with
     * GET_USER_IN_RANK_ERROR's raw value.
     */
    fun launchServices() {
        getUserInfo(object : CoroutinesErrorHandler {
            override suspend fun onCodeMessageError(codeWithMessage: Resource.Failure) {
                errorMessageFlow.emit(CombinedErrorData(RankError.GET_USER_IN_RANK_ERROR.raw,
                    codeWithMessage))
            }
        })
    }

    fun updatePodiumDataWithUserRank(
        podiumPlacesInfo: PodiumPlacesInfo?,
        userRankModel: UserModel?
    ) {
        // Both values overwrite the previous state, and null is accepted for either one.
        podiumPlacesInfoStateFlow.value = podiumPlacesInfo
        println("user rank model: $userRankModel")
        loggedUser.value = userRankModel
    }

    private fun getUserInfo(coroutinesErrorHandler: CoroutinesErrorHandler) {
        this.baseRequest2(this.userInfoResponse, coroutinesErrorHandler, dashboardDataProvider.userInfo) {
            dashboardDataProvider.getUserInfo()
        }
    }

    /**
     * The result is sent through the given channel rather than returned. The limit, offset and
     * both order strings are passed to the provider unchanged.
     */
    fun getLeaderboardPage(stateFlow: Channel<Resource<FullRankModel?>>,
                           limit: Int, offset: Int, order: String, orderType: String) {
        baseFlowRequest(stateFlow) {
            rankDataProvider.getLeaderboard(limit, offset, order, orderType)
        }
    }
}
