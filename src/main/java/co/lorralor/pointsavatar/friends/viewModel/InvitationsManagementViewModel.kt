/*
 * View model for the friend-invitation screen: it pages pending invitations and sends accept or
 * reject responses for single users. onRespondToInvitation seeds a per-user state flow in
 * processedInvitations, then respondToInvitation raises a counter, waits for the provider's final
 * result, and publishes it into that user's state and into invitationResponse before lowering the
 * counter. Failures go to handleErrorData and reset the user's state to IDLE. getInvitationsPage
 * forwards a limit and offset request to the provider through baseFlowRequest.
 */
package co.lorralor.pointsavatar.friends.viewModel

import android.os.Bundle

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.Pager
import androidx.paging.cachedIn

import co.lorralor.pointsavatar.common.model.LoadingState
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.error.CombinedErrorData
import co.lorralor.pointsavatar.common.model.events.firebase.FirebaseDataTransfer
import co.lorralor.pointsavatar.common.model.events.firebase.FirebaseFriendActionType
import co.lorralor.pointsavatar.common.model.user.UserModel
import co.lorralor.pointsavatar.common.viewModel.BaseViewModel
import co.lorralor.pointsavatar.dataProvider.AuthenticationAndTokenDataProvider
import co.lorralor.pointsavatar.dataProvider.internal.FriendsDataProvider
import co.lorralor.pointsavatar.friends.model.FriendError
import co.lorralor.pointsavatar.friends.model.InvitationsData
import co.lorralor.pointsavatar.friends.paging.FriendsInvitationsPagingSource

import java.lang.ref.WeakReference
import java.time.LocalDateTime

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.launch

/**
 * The invitations pager loads pages of seven without placeholders and gives each paging source
 * only a WeakReference to this view model. cachedIn keeps loaded pages in viewModelScope, so later
 * collectors reuse them.
 */
class InvitationsManagementViewModel @Inject constructor(
    private val authenticationAndTokenDataProvider: AuthenticationAndTokenDataProvider,
    private val invitationDataProvider: FriendsDataProvider
) : BaseViewModel() {

    /*
    Number of concurrently processed invitations.
     */
    val processedInvitationsCounter = MutableStateFlow(0)

    /*
        Processing state of each invitation, keyed by user id.
     */
    val processedInvitations = MutableStateFlow<MutableMap<Long, MutableStateFlow<Resource<Unit>>>>(mutableMapOf())

    /*
        Null -> failure, Boolean -> whether the invitation was accepted
     */
    val invitationResponse = MutableStateFlow<MutableMap<Long, Boolean?>>(mutableMapOf())

    /*
        "Friend requests" section
     */
    val invitations: Flow<PagingData<UserModel>> =
        Pager(
            config = PagingConfig(
                pageSize = 7,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                FriendsInvitationsPagingSource(
                    WeakReference(this@InvitationsManagementViewModel)
                )
            }
        )
            .flow
            .cachedIn(viewModelScope)

    /**
     * The counter goes up before the coroutine starts, so it counts every request still in flight
     * until the decrement at the end of the launched block.
     */
    private fun respondToInvitation(idOfSuggestedFriend: Long, accept: Boolean) {
        processedInvitationsCounter.value += 1
        val currInvitation = processedInvitations.value[idOfSuggestedFriend]
        // When called through onRespondToInvitation, an entry always exists here, so the UI sees
        // TRIGGERED at once.
        if (currInvitation != null) currInvitation.value = Resource.Loading(LoadingState.TRIGGERED)

        viewModelScope.launch {
            // User data is read before the request; if it is null, no analytics event is sent on
            // success.
            val userDataForEvent = authenticationAndTokenDataProvider.getUserDataForEvents()
            val invitationToProcessFlow = if (accept) {
                invitationDataProvider.acceptInvitation(idOfSuggestedFriend)
            } else {
                invitationDataProvider.rejectInvitation(idOfSuggestedFriend)
            }

            // last() suspends until the provider flow completes and keeps only its final emission,
            // so intermediate Loading values never reach processedInvitations.
            val finalResponse = invitationToProcessFlow.last()
            val observedInvitation = processedInvitations.value[idOfSuggestedFriend]
            // Setting the existing inner flow notifies its observers. A new entry is put into the
            // map in place, which does not make the outer StateFlow emit.
            if (observedInvitation != null) observedInvitation.value = finalResponse
            else processedInvitations.value[idOfSuggestedFriend] = MutableStateFlow(finalResponse)

            when (finalResponse) {
                is Resource.Loading -> {}

                is Resource.Success -> {
                    // The map is copied and reassigned because StateFlow skips values equal to the
                    // current one, and an in-place change of the same instance would not emit.
                    val updateEntry = invitationResponse.value.toMutableMap()
                    updateEntry[idOfSuggestedFriend] = accept
                    invitationResponse.value = updateEntry

                    // The analytics event is sent only for accepted invitations.
                    if (accept && userDataForEvent != null) {
                        val eventBundle = Bundle().apply {
                            this.putLong("user_id", userDataForEvent.userId)
                            this.putString("timestamp", LocalDateTime.now().toString())
                            this.putString(
                                "action_type",
                                FirebaseFriendActionType.ACCEPT.rawValue
                            )
                        }

                        FirebaseDataTransfer.INSTANCE.sendUniversalFirebaseEventData(
                            "ryoung_friend_action",
                            eventBundle
                        )
                    }
                }

                is Resource.Failure -> {
                    handleErrorData(
                        CombinedErrorData(
                            if (accept) FriendError.INVITATION_ACCEPT_FAILURE.raw else FriendError.INVITATION_REJECT_FAILURE.raw,
                            finalResponse
                        )
                    )

                    // By default - error happened
                    val updateEntry = invitationResponse.value.toMutableMap()
                    // Storing null, not removing the key, tells the UI that a response was tried
                    // and failed.
                    updateEntry[idOfSuggestedFriend] = null
                    invitationResponse.value = updateEntry

                    // Resetting to IDLE takes the entry out of the loading state after a failure.
                    val currInvitation = processedInvitations.value[idOfSuggestedFriend]
                    if (currInvitation != null) currInvitation.value =
                        Resource.Loading(LoadingState.IDLE)
                }
            }

            processedInvitationsCounter.value -= 1
        }
    }

    fun onRespondToInvitation(idOfSuggestedFriend: Long, accept: Boolean) {
        // Seeding first guarantees the entry that respondToInvitation marks as TRIGGERED.
        putToListInitingIfAbsent(idOfSuggestedFriend)
        respondToInvitation(idOfSuggestedFriend, accept)
    }

    fun putToListInitingIfAbsent(userId: Long) {
        // putIfAbsent keeps any existing state, so a repeated call does not reset an invitation
        // already being processed.
        processedInvitations.value.putIfAbsent(
            userId,
            MutableStateFlow(Resource.Loading(LoadingState.ON_BEGINNING))
        )
    }

    fun getInvitationsPage(stateFlow: Channel<Resource<InvitationsData>>, limit: Int, offset: Int) {
        baseFlowRequest(stateFlow) { invitationDataProvider.getInvitations(limit, offset) }
    }
}
