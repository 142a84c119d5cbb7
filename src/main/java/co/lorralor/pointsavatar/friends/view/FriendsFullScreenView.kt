/*
 * Chooses which full-screen friends list to show from the model's type, either invitations or
 * suggested friends, handing each the view model carried inside that type. Both get the same
 * padding and a clear callback that does nothing when onClear is null.
 */
package co.lorralor.pointsavatar.friends.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalFocusManager
import co.lorralor.pointsavatar.common.model.user.UserDetailsModel
import co.lorralor.pointsavatar.friends.model.FriendsFullScreenModel
import co.lorralor.pointsavatar.friends.model.FriendsFullScreenType

@Composable
fun FriendsFullScreenView(
  safeMarginPaddingValues: PaddingValues,
  friendsFullScreenModel: FriendsFullScreenModel,
  onUserProfileClick: (UserDetailsModel) -> Unit,
  onClear: (() -> Unit)?
) {
  // Read here in composable scope because the click lambda below runs outside composition and
  // cannot read LocalFocusManager.current itself.
  val focusManager = LocalFocusManager.current
  when (val friendsFullScreenType = friendsFullScreenModel.friendsFullScreenType) {
    is FriendsFullScreenType.Invitation ->
      InvitationListFullScreenView(
        safeMarginPaddingValues,
        friendsFullScreenType.invitationsManagementViewModel,
        { onClear?.invoke() },
        onUserProfileClick
      )
    is FriendsFullScreenType.Suggested ->
      SuggestedFriendsFullScreenView(
        safeMarginPaddingValues,
        friendsFullScreenType.suggestedFriendsViewModel,
        { onClear?.invoke() },
        {
          // Only the suggested list clears focus, so any focused field gives it up before the
          // profile callback runs.
          focusManager.clearFocus()
          onUserProfileClick(it)
        }
      )
  }
}
