/*
 * Renders a rounded card that shows the invitation state carried by `resource`. While loading it
 * shows a centered spinner. On failure it reports the error once and offers a retry. On success it
 * shows a header row with a title, a live invitation count and an "all" button, followed by an
 * animated invitation list. `invitationViewModel` supplies the count and the retry, `onAllClick`
 * belongs to the header button, and `invitationsManagementViewModel` and `onUserProfileClick` are
 * handed unchanged to `InvitationHorizontalCellView`.
 */
package co.lorralor.pointsavatar.friends.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.constants.Corners
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.error.CombinedErrorData
import co.lorralor.pointsavatar.common.model.user.UserDetailsModel
import co.lorralor.pointsavatar.common.model.user.UserModel
import co.lorralor.pointsavatar.common.view.MainScreenDisplay
import co.lorralor.pointsavatar.common.view.circle.ClientsProgressIndicator
import co.lorralor.pointsavatar.common.view.error.DefaultErrorStateView
import co.lorralor.pointsavatar.friends.viewModel.InvitationViewModel
import co.lorralor.pointsavatar.friends.viewModel.InvitationViewModelError
import co.lorralor.pointsavatar.friends.viewModel.InvitationsManagementViewModel
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

/**
 * Only `resource` decides which branch renders, and `visible` is read only by the list's
 * animation. A `Success` whose data is null renders nothing inside the card, so only the empty
 * padded background remains.
 */
@Composable
fun FriendsInvitationBox(
    onAllClick: () -> Unit,
    resource: Resource<UserModel?>,
    visible: Boolean,
    invitationViewModel: InvitationViewModel,
    invitationsManagementViewModel: InvitationsManagementViewModel,
    onUserProfileClick: (UserDetailsModel) -> Unit
) {
    // The context is used only to look up the header's string resources.
    val context = LocalContext.current

    // Both paddings come before `clip` and `background`, so they sit outside the rounded colored
    // area. The top inset is `Paddings.large` plus `Paddings.medium`, while the other sides get
    // `Paddings.large` alone.
    Box(
        modifier = Modifier
            .padding(Paddings.large)
            .padding(top = Paddings.medium)
            .clip(RoundedCornerShape(Corners.big))
            .background(MaterialTheme.clientColorsPalette.mainBackgroundColor)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Paddings.medium)
        ) {
            when (resource) {
                is Resource.Loading -> {
                    Row(
                        modifier = Modifier.padding(Paddings.medium),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This spacer and the one after the indicator have equal weight and share
                        // the row's free width evenly, which centers the 20dp indicator
                        // horizontally.
                        Spacer(Modifier.weight(1f))
                        ClientsProgressIndicator(20.dp, 0.dp)
                        Spacer(Modifier.weight(1f))
                    }
                }
                is Resource.Failure -> {
                    // Keying on `Unit` makes the error show once, when the `Failure` branch enters
                    // composition, not on every recomposition. A later `Failure` that arrives
                    // while this branch stays composed does not show the error again.
                    LaunchedEffect(Unit) {
                        MainScreenDisplay.presentError(
                            CombinedErrorData(
                                InvitationViewModelError.LOAD_FRIEND_INVITATION_IN_FETCH_INVITATION_FAILURE.raw,
                                resource
                            )
                        )
                    }
                    // Retry does not update this view directly. Any new state has to come back
                    // through the `resource` argument from the caller.
                    DefaultErrorStateView {
                        invitationViewModel.fetchUserAsRetry()
                    }
                }
                is Resource.Success -> {
                    val data = resource.data
                    if (data != null) {
                        Row(
                            modifier = Modifier.padding(bottom = Paddings.medium),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = context.resources.getString(R.string.friends_invitations_title),
                                color = MaterialTheme.clientColorsPalette.brandYoungPlum,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.titleMedium
                            )
                            // `collectAsStateWithLifecycle` collects the count only while the
                            // lifecycle is at least STARTED. Each new value recomposes this text,
                            // so a count of 3 is shown as " (3)" right after the title.
                            Text(
                                text = " (" + invitationViewModel.totalInvitationsCount.collectAsStateWithLifecycle().value + ")",
                                color = MaterialTheme.clientColorsPalette.base500,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.titleMedium
                            )

                            // The weighted spacer takes all the leftover width in the row, which
                            // pushes the "all" button to the trailing edge.
                            Spacer(Modifier.weight(1f))

                            TextButton(
                                onClick = onAllClick,
                                modifier = Modifier.height(36.dp)
                            ) {
                                Text(
                                    text = context.resources.getString(R.string.friends_all_button),
                                    color = MaterialTheme.clientColorsPalette.brandYoungPlum,
                                    textAlign = TextAlign.Center,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.titleMedium
                                )
                            }
                        }

                        // `visible` only slides and fades the list in and out, and the header row
                        // stays on screen either way. The horizontal slides use the library's
                        // default offsets.
                        AnimatedVisibility(
                            visible = visible,
                            enter = slideInHorizontally() + fadeIn(),
                            exit = slideOutHorizontally() + fadeOut(),
                        ) {
                            // `data` here has already passed the null check, so the cell view
                            // always gets a non-null user model.
                            InvitationHorizontalCellView(
                                data,
                                invitationsManagementViewModel,
                                onUserProfileClick
                            )
                        }
                    }
                }
            }
        }
    }
}
