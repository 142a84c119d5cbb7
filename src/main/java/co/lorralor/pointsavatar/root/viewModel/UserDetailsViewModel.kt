/*
 * Backs a user details screen: it exposes the dashboard provider's user flow, a status flow for
 * the bottom action button, and a shared flow of bottom sheet commands, and it sends analytics
 * events. Adding and deleting a friend follow the same path. The status is set to TRIGGERED on the
 * calling thread, then the request runs on the IO dispatcher and only the last value of its flow
 * is read. The result is published on Main as Success or reset to IDLE, with errors passed to
 * handleErrorData. A friend-action event is then sent whatever the outcome.
 */
package co.lorralor.pointsavatar.root.viewModel

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import co.lorralor.pointsavatar.common.flow.buildFlowWithChannel
import co.lorralor.pointsavatar.common.model.LoadingState
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.error.CombinedErrorData
import co.lorralor.pointsavatar.common.model.events.firebase.FirebaseDataTransfer
import co.lorralor.pointsavatar.common.model.events.firebase.FirebaseFriendActionType
import co.lorralor.pointsavatar.common.model.user.UserModel
import co.lorralor.pointsavatar.common.viewModel.BaseViewModel
import co.lorralor.pointsavatar.dataProvider.AuthenticationAndTokenDataProvider
import co.lorralor.pointsavatar.dataProvider.internal.DashboardDataProvider
import co.lorralor.pointsavatar.dataProvider.internal.FriendsDataProvider
import co.lorralor.pointsavatar.map.view.BottomSheetCommand
import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.last

class UserDetailsViewModel(
    private val authenticationAndTokenDataProvider: AuthenticationAndTokenDataProvider,
    private val friendsDataProvider: FriendsDataProvider,
    private val dashboardDataProvider: DashboardDataProvider,
) : BaseViewModel() {

    /* Public */

    val user: MutableStateFlow<Resource<UserModel>> = dashboardDataProvider.userInfo

    /**
     * Starts IDLE and becomes TRIGGERED while a request runs. Success names which action finished.
     * After a failure or a stuck request it goes back to IDLE instead of holding a Failure, so
     * error details reach the UI only through handleErrorData.
     */
    val bottomButtonMadeActionStatus: MutableStateFlow<Resource<SuccessProcessingInUserDetails>> =
        MutableStateFlow(Resource.Loading(LoadingState.IDLE))

    /**
     * Created with no replay and no buffer, so emit suspends until the active collectors take the
     * command. A command emitted while nobody collects is lost, not replayed later.
     */
    val deleteFromFriendsMenuBottomSheetCommand: MutableSharedFlow<BottomSheetCommand> =
        MutableSharedFlow()

    fun deleteFromFriendsMenuBottomSheetAction(command: BottomSheetCommand) {
        // Launched rather than emitted directly, because emit can suspend until a collector
        // receives the value; the caller returns at once.
        viewModelScope.launch(Dispatchers.Main) {
            deleteFromFriendsMenuBottomSheetCommand.emit(command)
        }
    }

    /**
     * Sends a profile-view event for the viewed user, not the signed-in one. Work runs on IO so
     * building the bundle and sending never block the caller.
     */
    fun firebaseVisitedProfileFor(user: UserModel) {
        viewModelScope.launch(Dispatchers.IO) {
            val params = Bundle().apply {
                putLong("user_id", user.id)
                // LocalDateTime.toString gives ISO-8601 local time with no zone offset.
                putString("timestamp", LocalDateTime.now().toString())
                putInt("rosski_total", user.pointsBalance)
                // A user with no ranking place is reported as -1.
                putInt("ranking_position", user.rankingPlace ?: -1)
                putInt("friend_count", user.totalFriends)
            }

            FirebaseDataTransfer.INSTANCE.sendUniversalFirebaseEventData(
                "ryoung_profile_view", params
            )
        }
    }

    fun startAddingFriendFor(id: Long) {
        // Set before the coroutine starts, so the UI sees TRIGGERED even if the request has not
        // yet been dispatched.
        bottomButtonMadeActionStatus.value = Resource.Loading(LoadingState.TRIGGERED)

        viewModelScope.launch(Dispatchers.IO) {
            val resultFlow = friendsDataProvider.sendInvitationToFriendsList(
                id = id,
            )

            // last() suspends until the flow completes and keeps only its final value. A final
            // Loading means the request ended without a result, so it is treated as stuck.
            when (val result = resultFlow.last()) {
                is Resource.Success -> {
                    withContext(Dispatchers.Main) {
                        bottomButtonMadeActionStatus.value = Resource.Success(
                            SuccessProcessingInUserDetails.ADD_FRIEND
                        )
                    }
                }
                is Resource.Loading -> {
                    withContext(Dispatchers.Main) {
                        bottomButtonMadeActionStatus.value = Resource.Loading(LoadingState.IDLE)
                    }

                    // Loading carries no failure of its own, so the external part is an empty
                    // Failure built with null and 0.
                    val errorData = CombinedErrorData(
                        internal = UserDetailsViewModelError.ADDING_FRIEND_BY_ID_STUCK.raw,
                        external = Resource.Failure(null, 0)
                    )

                    handleErrorData(errorData)
                }
                is Resource.Failure -> {
                    withContext(Dispatchers.Main) {
                        bottomButtonMadeActionStatus.value = Resource.Loading(LoadingState.IDLE)
                    }
                    val errorData = CombinedErrorData(
                        internal = UserDetailsViewModelError.START_ADDING_FRIEND_BY_ID_FAILURE.raw,
                        external = result,
                    )

                    handleErrorData(errorData)
                }
            }

            // Runs after the when whatever the branch, so an invite event is logged even when the
            // request failed or stuck. No event is sent when getUserDataForEvents returns null.
            val eventData = authenticationAndTokenDataProvider.getUserDataForEvents()

            if (eventData != null) {
                val params = Bundle().apply {
                    putLong("user_id", eventData.userId)
                    putString("timestamp", LocalDateTime.now().toString())
                    putString(
                        "action_type",
                        FirebaseFriendActionType.INVITE.rawValue
                    )
                }

                FirebaseDataTransfer.INSTANCE.sendUniversalFirebaseEventData(
                    "ryoung_friend_action", params
                )
            }
        }
    }

    fun startDeletingFriendFor(id: Long) {
        bottomButtonMadeActionStatus.value = Resource.Loading(LoadingState.TRIGGERED)

        viewModelScope.launch(Dispatchers.IO) {
            // Unlike the add path, the delete call is run through baseFlowRequest inside a
            // channel-built flow. Its last value is then handled by the same three branches as in
            // startAddingFriendFor.
            val resultFlow = buildFlowWithChannel<Resource<Unit>> { channel ->
                baseFlowRequest(channel) {
                    friendsDataProvider.deleteFromFriends(id)
                }
            }

            when (val result = resultFlow.last()) {
                is Resource.Success -> {
                    withContext(Dispatchers.Main) {
                        bottomButtonMadeActionStatus.value = Resource.Success(
                            SuccessProcessingInUserDetails.DELETE_FRIEND
                        )
                    }
                }
                is Resource.Loading -> {
                    withContext(Dispatchers.Main) {
                        bottomButtonMadeActionStatus.value = Resource.Loading(LoadingState.IDLE)
                    }

                    val errorData = CombinedErrorData(
                        internal = UserDetailsViewModelError.DELETING_FRIEND_BY_ID_STUCK.raw,
                        external = Resource.Failure(null, 0)
                    )

                    handleErrorData(errorData)
                }
                is Resource.Failure -> {
                    withContext(Dispatchers.Main) {
                        bottomButtonMadeActionStatus.value = Resource.Loading(LoadingState.IDLE)
                    }
                    val errorData = CombinedErrorData(
                        internal = UserDetailsViewModelError.START_DELETING_FRIEND_BY_ID_FAILURE.raw,
                        external = result,
                    )

                    handleErrorData(errorData)
                }
            }

            // Called after the result is handled whatever the outcome, so a delete event is logged
            // even when deletion failed.
            firebaseEventForFriendDeleting()
        }
    }

    /**
     * Same event shape as the invite event in startAddingFriendFor, but with the DELETE action
     * type. It reports the signed-in user's id, not the removed friend's, and does nothing when no
     * event data is available.
     */
    private suspend fun firebaseEventForFriendDeleting() {
        val eventData = authenticationAndTokenDataProvider.getUserDataForEvents()

        if (eventData != null) {
            val params = Bundle().apply {
                putLong("user_id", eventData.userId)
                putString("timestamp", LocalDateTime.now().toString())
                putString(
                    "action_type",
                    FirebaseFriendActionType.DELETE.rawValue
                )
            }

            FirebaseDataTransfer.INSTANCE.sendUniversalFirebaseEventData(
                "ryoung_friend_action", params
            )
        }
    }
}
