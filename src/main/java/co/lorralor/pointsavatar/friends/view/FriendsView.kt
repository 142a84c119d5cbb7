/*
 * Builds the friends screen as a box with an optional blurred backdrop behind a column holding an
 * invitation card and the friends list. Three view models come from Hilt, and the suggested-user
 * resource from the invitation view model decides whether the backdrop and card appear. When that
 * resource is a success with no user, both are hidden and the list is told to blur instead. A
 * one-time effect feeds the processed-invitations counter into InvitationCounterCollector, which
 * fetches a new invitation each time the counter reaches zero. Clicks write a full-screen model
 * into the root view model's friendsFullScreenState or expand its points sheet.
 */
package co.lorralor.pointsavatar.friends.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.user.UserDetailsModel
import co.lorralor.pointsavatar.friends.model.FriendsFullScreenModel
import co.lorralor.pointsavatar.friends.model.FriendsFullScreenType
import co.lorralor.pointsavatar.friends.viewModel.InvitationViewModel
import co.lorralor.pointsavatar.friends.viewModel.InvitationsManagementViewModel
import co.lorralor.pointsavatar.friends.viewModel.SuggestedFriendsViewModel
import co.lorralor.pointsavatar.root.model.BottomSheetPointsType
import co.lorralor.pointsavatar.root.viewModel.AuthenticatedUserRootViewModel

@Composable
fun FriendsView(
    authenticatedUserRootViewModel: AuthenticatedUserRootViewModel,
    onUserProfileClick: (user: UserDetailsModel?) -> Unit,
) {
    val invitationsManagementViewModel: InvitationsManagementViewModel = hiltViewModel()
    val suggestedFriendsViewModel: SuggestedFriendsViewModel = hiltViewModel()
    val invitationViewModel: InvitationViewModel = hiltViewModel()
    // Collection pauses while the lifecycle is below STARTED, so the screen only reacts to
    // suggested-user updates while visible.
    val suggestedUser = invitationViewModel.suggestedUser.collectAsStateWithLifecycle().value
    val isSuggestedUserVisible: Boolean = invitationViewModel.suggestedUserIsVisible.value
    // Only Success with null data counts as empty, so a loading or failed resource still shows the
    // card.
    val isSuggestedUserEmpty = (suggestedUser is Resource.Success) && (suggestedUser as Resource.Success<UserDetailsModel?>).data == null
    // The Unit key starts this once per composition entry, and the collect call suspends for the
    // rest of the effect's life.
    LaunchedEffect(key1 = Unit) {
        invitationsManagementViewModel.processedInvitationsCounter.collect(
            InvitationCounterCollector(invitationViewModel)
        )
    }
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        if (!isSuggestedUserEmpty) BlurredBlobsBackground()
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (!isSuggestedUserEmpty) FriendsInvitationBox(
                onAllClick = {
                    authenticatedUserRootViewModel.friendsFullScreenState.value =
                        FriendsFullScreenModel(FriendsFullScreenType.Invitation(invitationsManagementViewModel))
                },
                resource = suggestedUser,
                visible = isSuggestedUserVisible,
                invitationViewModel = invitationViewModel,
                invitationsManagementViewModel = invitationsManagementViewModel,
                onUserProfileClick = onUserProfileClick,
            )
            // showBlur is the exact inverse of the backdrop and card condition, so the blur
            // appears only when they are hidden.
            FriendsListView(
                authenticatedUserRootViewModel = authenticatedUserRootViewModel,
                onUserProfileClick = onUserProfileClick,
                openPointsAction = { _ ->
                    authenticatedUserRootViewModel.expandPointsSheet(BottomSheetPointsType.FROM_FRIENDS)
                },
                openSuggestedFriendsButtonClick = {
                    authenticatedUserRootViewModel.friendsFullScreenState.value =
                        FriendsFullScreenModel(FriendsFullScreenType.Suggested(suggestedFriendsViewModel))
                },
                showBlur = isSuggestedUserEmpty
            )
        }
    }
}
