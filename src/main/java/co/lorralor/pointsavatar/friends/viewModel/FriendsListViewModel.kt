/*
 * Holds the state for a paged friends list: each value of the refresh flow builds a new Pager
 * whose paging source reads the current sort type and order. It also tracks which cards are
 * expanded and deletes friends. Deletion results go to a LiveData, and deletion errors go to the
 * shared error flow.
 */
package co.lorralor.pointsavatar.friends.viewModel

import androidx.compose.runtime.mutableStateOf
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
import co.lorralor.pointsavatar.dataProvider.AuthenticationAndTokenDataProvider
import co.lorralor.pointsavatar.dataProvider.internal.FriendsDataProvider
import co.lorralor.pointsavatar.friends.model.OrderType
import co.lorralor.pointsavatar.friends.paging.FriendsListPagingSource
import co.lorralor.pointsavatar.map.model.MapError
import java.lang.ref.WeakReference
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import timber.log.Timber

class FriendsListViewModel @Inject constructor(
    private val friendsDataProvider: FriendsDataProvider,
    private val authenticationAndTokenDataProvider: AuthenticationAndTokenDataProvider
) : BaseViewModel() {

    /**
     * Starts as Loading before any delete is made; baseRequest writes each later delete result
     * here.
     */
    val deleteFriendResponse = MutableLiveData<Resource<Unit>>(Resource.Loading())

    var sortFeatureEnabled = false
        private set

    private val _revealedCardIdsList = MutableStateFlow(emptyList<Long>())
    val revealedCardIdsList: StateFlow<List<Long>> = _revealedCardIdsList

    /**
     * Defaults to the first entry of friendsSortTypes, which is alphabetical.
     */
    val pagingSortTypesFlow = MutableStateFlow(friendsSortTypes.first())
    val isSortVisible = mutableStateOf(false)

    /**
     * Seeded with a random id; every new id differs from the last, so the StateFlow emits and a
     * new pager is built.
     */
    private val pagingReloadFlow: MutableStateFlow<String> =  MutableStateFlow(generateRefreshId())

    private val orderType = MutableStateFlow<OrderType>(OrderType.ASCENDING)

    /**
     * flatMapLatest drops the previous pager when a new refresh id arrives. The sort type and
     * order are read once, when the paging source is created, so changing them has no effect until
     * a new source is made. The paging source holds only a weak reference to this view model.
     */
    val friendsListResults: Flow<PagingData<UserModel>> =
        pagingReloadFlow.flatMapLatest {
            Timber.d("friends list page loading")
            Pager(PagingConfig(pageSize = 7, enablePlaceholders = false)) {
                FriendsListPagingSource(WeakReference(this),
                    pagingSortTypesFlow.value.queryString,
                    orderType.value.raw
                )
            }.flow.cachedIn(viewModelScope)
        }

    fun onItemExpanded(cardId: Long) {
        // Skipping ids that are already present keeps the list free of duplicates.
        if (_revealedCardIdsList.value.contains(cardId)) return
        // A new list is assigned rather than the old one mutated, because a StateFlow emits only
        // when the new value is not equal to the old one.
        _revealedCardIdsList.value = _revealedCardIdsList.value.toMutableList().apply {
            add(cardId)
        }
    }

    fun toggleOrderType() {
        // Cycles through the enum by ordinal and wraps from the last value back to the first.
        orderType.value = OrderType.values()[(orderType.value.ordinal + 1) % OrderType.values().size]
    }

    fun onItemCollapsed(cardId: Long) {
        // Collapsing a card that is not expanded does nothing and triggers no emission.
        if (_revealedCardIdsList.value.contains(cardId).not()) return
        _revealedCardIdsList.value = _revealedCardIdsList.value.toMutableList().apply {
            remove(cardId)
        }
    }


    fun deleteFriendFromList(id: Long) {
        deleteFriend(id, object: CoroutinesErrorHandler {
            override suspend fun onCodeMessageError(codeWithMessage: Resource.Failure) {
                // Failures are tagged with the MapError.AR_GAMES code before they are emitted.
                errorMessageFlow.emit(CombinedErrorData(MapError.AR_GAMES.raw, codeWithMessage))
            }
        })
    }

    fun getFriendsListPage(stateFlow: Channel<Resource<List<UserModel>>>, limit: Int, offset: Int, order: String, orderType: String) {
        // Sends the result of the getFriends call into the caller's channel through
        // baseFlowRequest.
        baseFlowRequest(stateFlow) {
            friendsDataProvider.getFriends(
                limit,
                offset,
                order,
                orderType
            )
        }
    }

    private fun deleteFriend(id: Long, coroutinesErrorHandler: CoroutinesErrorHandler? = null) {
        baseRequest(deleteFriendResponse, errorHandler = coroutinesErrorHandler) { friendsDataProvider.deleteFromFriends(id) }
    }

    companion object {

        /**
         * The order of this list matters, because its first entry is the default sort.
         */
        val friendsSortTypes = listOf(
            FriendsSortModel(
                R.string.friends_sort_type_alphabetical,
                "alphabetical"
            ),
            FriendsSortModel(
                R.string.friends_sort_type_rank_place,
                "individual_rank_place"
            ),
            FriendsSortModel(
                R.string.friends_sort_type_points_number,
                "individual_points"
            )
        )

        /**
         * A random UUID, so two refresh ids are practically never equal.
         */
        fun generateRefreshId() = UUID.randomUUID().toString()
    }

}
