/*
 * Draws the top bar as a full-width box with rounded bottom corners that hosts UserStatsView. It
 * feeds that view the view model's user, the small avatar bitmap, and the caller's height and
 * padding. The transparent flag removes both the background color and the shadow. Avatar taps
 * publish the current user as MYSELF into the view model's user-details state, and menu taps flip
 * the popup-menu visibility flag, so all state the bar changes lives in the view model.
 */
package co.lorralor.pointsavatar.root.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.lorralor.pointsavatar.common.composable.observeOptionalAsMutableState
import co.lorralor.pointsavatar.common.model.user.UserDetailsModel
import co.lorralor.pointsavatar.common.model.user.UserModel
import co.lorralor.pointsavatar.common.model.user.UserStatus
import co.lorralor.pointsavatar.root.viewModel.AuthenticatedUserRootGuideViewModel
import co.lorralor.pointsavatar.root.viewModel.AuthenticatedUserRootViewModel
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

@Composable
fun TobBar(
    userStatsViewDisplayPurpose: UserStatsViewDisplayPurpose,
    transparent: Boolean,
    offset: Dp,
    guideViewModel: AuthenticatedUserRootGuideViewModel? = null,
    authenticatedUserRootViewModel: AuthenticatedUserRootViewModel,
    values: PaddingValues?,
) {
    val modifierBackground = if (transparent) {
        Modifier.background(Color.Transparent)
    } else {
        Modifier.background(MaterialTheme.clientColorsPalette.base01Elevation)
    }
    // In guide mode a fallback user is shown while no real user is available
    val user: UserModel? = authenticatedUserRootViewModel.user.observeOptionalAsMutableState().value
        ?: if (userStatsViewDisplayPurpose == UserStatsViewDisplayPurpose.TOP_BAR_GUIDE) {
            authenticatedUserRootViewModel.guideFallbackUser
        } else {
            null
        }
    // topBarRadius also serves as the shadow elevation. For example, if the radius were 16.dp, an
    // opaque bar would cast a 16.dp shadow, while a transparent bar casts none.
    val elevation = if (transparent) 0.dp else AuthenticatedUserRootViewModel.topBarRadius
    // The shadow comes before the clip and uses the same bottom-rounded shape, so it follows the
    // rounded corners and is not cut away by the clip. The background is applied after clipping,
    // so it fills only the rounded area.
    val boxModifier = Modifier
        .shadow(
            elevation,
            shape = RoundedCornerShape(
                0f.dp,
                0f.dp,
                AuthenticatedUserRootViewModel.topBarRadius,
                AuthenticatedUserRootViewModel.topBarRadius,
            ),
        )
        .clip(
            shape = RoundedCornerShape(
                0f.dp,
                0f.dp,
                AuthenticatedUserRootViewModel.topBarRadius,
                AuthenticatedUserRootViewModel.topBarRadius,
            ),
        )
        .then(modifierBackground)
        .fillMaxWidth()
        .wrapContentSize(Alignment.Center)
    Box(
        modifier = boxModifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Collected with lifecycle awareness, so the bitmap stops updating while the owner is
        // below the started state. The State object itself is passed on, which leaves the reads to
        // UserStatsView.
        val smallAvatarImage =
            authenticatedUserRootViewModel.userAvatarSmallBitmap.collectAsStateWithLifecycle()
        // topPadding is null when no PaddingValues are given. The avatar click reads the view
        // model's user directly rather than the computed user, so while only the guide fallback is
        // showing, a click sets no details.
        UserStatsView(
            model = guideViewModel,
            state = smallAvatarImage,
            userModel = user,
            height = offset,
            topPadding = values?.calculateTopPadding(),
            purpose = userStatsViewDisplayPurpose,
            onAvatarClick = {
                authenticatedUserRootViewModel.user.value?.let { myUser ->
                    authenticatedUserRootViewModel.userDetailsState.value =
                        UserDetailsModel(
                            myUser,
                            UserStatus.MYSELF,
                        )
                }
            },
            onMenuClick = {
                authenticatedUserRootViewModel.isMainPopupMenuVisible.value =
                    !authenticatedUserRootViewModel.isMainPopupMenuVisible.value
            },
        )
    }
}
