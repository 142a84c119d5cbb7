/*
 * Loads the first pending friend invitation and publishes it, with a Compose visibility flag, so
 * the shown user hides before being replaced. Both public entry points run the same coroutine. It
 * fetches with limit 1 while waiting at least two seconds in parallel, then writes the result to
 * suggestedUser. findInvitation also updates totalInvitationsCount as a side effect.
 */
package co.lorralor.pointsavatar.friends.viewModel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope

import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.error.CombinedErrorData
import co.lorralor.pointsavatar.common.model.user.UserModel
import co.lorralor.pointsavatar.common.view.MainScreenDisplay
import co.lorralor.pointsavatar.common.viewModel.BaseViewModel
import co.lorralor.pointsavatar.dataProvider.AuthenticationAndTokenDataProvider
import co.lorralor.pointsavatar.dataProvider.internal.FriendsDataProvider

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.last

import timber.log.Timber

class InvitationViewModel @Inject constructor(
    private val authenticationAndTokenDataProvider: AuthenticationAndTokenDataProvider,
    private val friendsDataProvider: FriendsDataProvider,
) : BaseViewModel() {
    /**
     * Replaced with whatever findInvitation returned, including Failure, and Success holding null
     * when no invitation exists.
     */
    val suggestedUser = MutableStateFlow<Resource<UserModel>>(Resource.Loading())
    /**
     * Set from the server's totalCount, or 0 when that is null; left unchanged when the fetch
     * fails.
     */
    val totalInvitationsCount = MutableStateFlow(0)

    val suggestedUserIsVisible: MutableState<Boolean> = mutableStateOf(false)

    /**
     * The reset to Loading runs in its own coroutine, separate from the fetch job started next.
     */
    fun fetchUserAsRetry(){
        viewModelScope.launch(Dispatchers.Main) {
            suggestedUser.emit(Resource.Loading())
        }
        fetchingUserSync(viewModelScope)
    }

    fun fetchInvitation () {
        fetchingUserSync(viewModelScope)
    }

    /**
     * Each call launches an independent job, so overlapping calls write suggestedUser in the order
     * they finish.
     */
    private fun fetchingUserSync(scope: CoroutineScope) {
        scope.launch(Dispatchers.Main) {
            val defferedFindingFriend = async {
                findInvitation()
            }
            // keeps the loading state on screen for at least this long
            val defferedDelayTool = async {
                delay(2000)
            }
            // Results come back in argument order, so index 0 is the invitation result; if
            // findInvitation throws, nothing is published.
            val result = awaitAll(
                defferedFindingFriend,
                defferedDelayTool
            )
            println("both responses: $result")
            // Generic arguments are erased at runtime, so this only checks for a Resource; it
            // yields null only for a non-Resource result.
            val findOneFriend = result[0] as? Resource<UserModel>
            if (findOneFriend == null) {
                Timber.d("failed one invitation")
                MainScreenDisplay.presentError(
                    CombinedErrorData(
                        internal = InvitationViewModelError.WRONG_FIND_USER_MAPPING.raw,
                        external = Resource.Failure(null, 0)
                    )
                )
                return@launch
            } else {
                // Hides an already shown user first; the new one appears at least 2000 + 390 + 10
                // = 2400 ms after launch.
                if (suggestedUser.value is Resource.Success<*>) {
                    suggestedUserIsVisible.value = false
                    delay(390)
                }
                suggestedUser.value = findOneFriend
                delay(10)
                suggestedUserIsVisible.value = true
            }
        }
    }


    /**
     * Takes the flow's final emission. An empty page maps to Success(null), and a final Loading
     * maps to a Failure carrying GET_ONE_INVITATION_IN_ARRAY_STUCK.
     */
    suspend fun findInvitation(): Resource<UserModel?> {
        return friendsDataProvider.getInvitations(
            limit = 1,
            offset = 0,
        ).last().let { result ->
            when (result) {
                is Resource.Success -> {
                    totalInvitationsCount.value = result.data.totalCount ?: 0
                    Resource.Success(
                        result.data.data.firstOrNull()
                    )
                }
                is Resource.Failure -> Resource.Failure(result)
                is Resource.Loading -> Resource.Failure(
                    null,
                    0,
                    internalCodeIfCombinedError = InvitationViewModelError.GET_ONE_INVITATION_IN_ARRAY_STUCK.raw
                )
            }
        }
    }
}
