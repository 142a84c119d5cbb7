/*
 * Tells apart the two friend full-screen views, and each variant carries the view model it needs.
 * Because the class is sealed, an exhaustive when over it must handle both Suggested and
 * Invitation.
 */
package co.lorralor.pointsavatar.friends.model

import co.lorralor.pointsavatar.friends.viewModel.InvitationsManagementViewModel
import co.lorralor.pointsavatar.friends.viewModel.SuggestedFriendsViewModel

sealed class FriendsFullScreenType {
    data class Suggested(
        val suggestedFriendsViewModel: SuggestedFriendsViewModel
    ): FriendsFullScreenType()

    data class Invitation(
        val invitationsManagementViewModel: InvitationsManagementViewModel
    ): FriendsFullScreenType()
}
