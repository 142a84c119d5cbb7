/*
 * Backs a friend-suggestion screen. A search query, held in a state flow and debounced, feeds a
 * paging pipeline. That pipeline builds a new PotentialFriendsPagingSource for each query and each
 * reload id, passing the source a weak reference to this view model. Sent invitations are tracked
 * per user id in a map of state flows, which onSendInvitation fills before the request starts.
 * Compose state fields hold which list type is shown and a copy of the search text.
 */
package co.lorralor.pointsavatar.friends.viewModel

import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import co.lorralor.pointsavatar.common.model.LoadingState
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.events.firebase.FirebaseDataTransfer
import co.lorralor.pointsavatar.common.model.events.firebase.FirebaseFriendActionType
import co.lorralor.pointsavatar.common.model.user.UserModel
import co.lorralor.pointsavatar.common.viewModel.BaseViewModel
import co.lorralor.pointsavatar.common.viewModel.CoroutinesErrorHandler
import co.lorralor.pointsavatar.dataProvider.AuthenticationAndTokenDataProvider
import co.lorralor.pointsavatar.dataProvider.internal.FriendsDataProvider
import co.lorralor.pointsavatar.friends.paging.PotentialFriendsPagingSource
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.ref.WeakReference
import java.time.LocalDateTime
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class SuggestedFriendsViewModel @Inject constructor(
    private val friendsDataProvider: FriendsDataProvider,
    private val authenticationAndTokenDataProvider: AuthenticationAndTokenDataProvider
): BaseViewModel() {

    /**
     * Raw query written by setSearch. Its empty initial value reaches the pager as an empty nick
     * once the debounce passes.
     */
    private val _search = MutableStateFlow("")

    // Switch the type of users displayed.
    // It can be either the suggested users list or list searched with user's nick
    val typeOfUsersDisplayed = mutableStateOf(TypeOfUsersDisplayed.SUGGESTED)

    // Search text kept for when a search result arrives empty
    val copiedSearchWhenResultArriveEmpty = mutableStateOf("")

    /**
     * Holds the current reload id. Each new distinct value restarts the inner flatMapLatest and
     * builds a fresh Pager for the same query.
     */
    private val pagingReloadFlow = MutableStateFlow(FriendsListViewModel.generateRefreshId())

    /**
     * WhileSubscribed with no timeout stops sharing as soon as the last collector leaves. Until
     * the upstream delivers, collectors see "".
     */
    val search = _search.asStateFlow().stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")

    fun setSearch(query: String) {
        _search.value = query
    }

    // Search visibility
    private val _isSearchShowing = MutableStateFlow(false)
    val isSearchShowing = _isSearchShowing.asStateFlow().stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    @OptIn(FlowPreview::class)
    val potentialFriendsSearchResults = search
        .debounce(800.milliseconds)
        .flatMapLatest {
            pagingReloadFlow.flatMapLatest { refresh ->
                Pager(PagingConfig(7, enablePlaceholders = false)) {
                    PotentialFriendsPagingSource(WeakReference(this), it)
                }.flow.cachedIn(scope = viewModelScope)
            }
        }

    /**
     * Changes to this map are made in place, so the outer flow never emits for them. Callers
     * observe each user's inner flow instead.
     */
    val processedInvitations =
        MutableStateFlow<MutableMap<Long, MutableStateFlow<Resource<Unit>>>>(mutableMapOf())

    fun onSendInvitation(idOfSuggestedFriend: Long) {
        putToListSuggestedFriendIfAbsent(idOfSuggestedFriend)
        // The entry was just ensured by the previous call, so the !! holds. A repeat send for the
        // same id reuses that id's flow.
        sendInvitation(idOfSuggestedFriend, processedInvitations.value[idOfSuggestedFriend]!!)
    }

    fun putToListSuggestedFriendIfAbsent(cardId: Long) {
        // Only the first call for an id inserts an entry. Later calls keep the existing flow and
        // whatever state it already holds.
        processedInvitations.value.putIfAbsent(cardId, MutableStateFlow(Resource.Loading(LoadingState.ON_BEGINNING)))
    }

    fun firebaseFriendSendInvitationEvent() {
        // Runs on the IO dispatcher. No event is sent when getUserDataForEvents returns null.
        viewModelScope.launch(Dispatchers.IO) {
            authenticationAndTokenDataProvider.getUserDataForEvents()?.let {
                val bundle = Bundle()
                bundle.putLong("user_id", it.userId)
                bundle.putString("timestamp", LocalDateTime.now().toString())
                bundle.putString("action_type", FirebaseFriendActionType.INVITE.rawValue)

                FirebaseDataTransfer.INSTANCE.sendUniversalFirebaseEventData("ryoung_friend_action", bundle)
            }
        }
    }

    fun getSuggestedFriendsPage(
        stateFlow: Channel<Resource<List<UserModel>?>>,
        limit: Int, offset: Int, queryNick: String
    ) {
        // The provider's page result, fetched with the given limit, offset and nick, is delivered
        // through the channel passed in.
        baseFlowRequest(stateFlow) {
            friendsDataProvider.getSuggestedFriends(limit, offset, queryNick)
        }
    }

    private fun sendInvitation(
        id: Long,
        stateFlow: MutableStateFlow<Resource<Unit>>,
        coroutinesErrorHandler: CoroutinesErrorHandler? = null
    ) {
        // Failures go to coroutinesErrorHandler when one is given. onSendInvitation passes none.
        baseResourceStateRequest(stateFlow, coroutinesErrorHandler) {
            friendsDataProvider.sendInvitationToFriendsList(id)
        }
    }

}
