/*
 * Renders one incoming friend invitation as a row with the avatar, the nick, and then reject and
 * confirm buttons, a spinner or a result label. The view model supplies state through two maps
 * keyed by the inviting user's id. One map holds a processing flow for each invitation, and the
 * other holds the chosen answer. On each composition the cell calls putToListInitingIfAbsent with
 * the id and then reads both maps. A launched collector watches the processing flow and sends
 * failures to handleErrorData, while the buttons call onRespondToInvitation with the id and true
 * for confirm or false for reject.
 */
package co.lorralor.pointsavatar.friends.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.constants.Corners
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.model.LoadingState
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.error.CombinedErrorData
import co.lorralor.pointsavatar.common.model.user.UserDetailsModel
import co.lorralor.pointsavatar.common.model.user.UserModel
import co.lorralor.pointsavatar.common.model.user.UserStatus
import co.lorralor.pointsavatar.common.view.circle.ClientsProgressIndicator
import co.lorralor.pointsavatar.common.view.circle.MultiStrokeCircleThumbnailView
import co.lorralor.pointsavatar.friends.model.FriendError
import co.lorralor.pointsavatar.friends.viewModel.InvitationsManagementViewModel
import co.lorralor.pointsavatar.map.viewmodel.GlideImageType
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

import timber.log.Timber

@Composable
fun InvitationHorizontalCellView(
    inviting: UserModel,
    invitationsManagementViewModel: InvitationsManagementViewModel,
    onUserProfileClick: (UserDetailsModel) -> Unit,
) {

    // Sitting directly in the composable body, this call runs on every recomposition of the cell,
    // not only the first, so it receives the same id many times.
    invitationsManagementViewModel.putToListInitingIfAbsent(inviting.id)
    val processingMap by invitationsManagementViewModel.processedInvitations.collectAsStateWithLifecycle()
    // This is null when the map has no entry for the id; processingState is then null as well,
    // neither isLoading nor isSuccess holds, and the buttons are shown.
    val processingObserve = processingMap[inviting.id]
    val processingState = processingObserve?.collectAsStateWithLifecycle()?.value
    // The spinner appears only for a Loading whose loadingState is TRIGGERED; a Loading carrying
    // any other loadingState falls through to the buttons, just as a Failure does.
    val isLoading = processingState is Resource.Loading && processingState.loadingState == LoadingState.TRIGGERED
    val isSuccess = processingState is Resource.Success
    val responseMap by invitationsManagementViewModel.invitationResponse.collectAsStateWithLifecycle()
    // The answer for this id: true selects the accepted label, false the rejected label, and null
    // leaves the success branch empty.
    val response = responseMap[inviting.id]
    val context = LocalContext.current

    // Keyed on the processing flow, so this collector restarts whenever the cell is bound to a
    // different flow (another invitation shown in the same cell) or one appears for this id.
    LaunchedEffect(processingObserve) {
        // collect suspends for as long as the effect lives; when processingObserve is null the
        // effect body ends at once and nothing is watched until the key changes.
        processingObserve?.collect {
            Timber.d("delete friends status observed: $it")
            if (it is Resource.Failure) {
                invitationsManagementViewModel.handleErrorData(
                    CombinedErrorData(
                        internal = FriendError.INVITATIONS_SEND_RESPONSE.raw,
                        external = it
                    )
                )
                // After reporting the error, the flow is set back to Loading so the cell leaves
                // the failure state. The loop collects this write too, but since it is not a
                // Failure it does not report again. Whether the spinner or the buttons then show
                // depends on that Loading's loadingState, as checked in isLoading.
                processingObserve.value = Resource.Loading()
            }
        }
    }


    Box(modifier = Modifier.fillMaxWidth()) {
        // Main content allowing to accept/reject invitation
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only the avatar area is clickable; each click builds a new UserDetailsModel for the
            // inviting user with UserStatus.OTHER and passes it to onUserProfileClick.
            Box(
                modifier = Modifier
                    .clickable {
                        onUserProfileClick(
                            UserDetailsModel(
                                user = inviting,
                                userStatus = UserStatus.OTHER,
                            )
                        )
                    }
            ) {
                // 64 dp is passed both as the size argument and through the modifier, so the
                // drawing size and the layout size match.
                MultiStrokeCircleThumbnailView(
                    imageUrl = inviting.avatarUrlsToImages?.imageSmallUrl ?: "",
                    size = 64.dp,
                    glideImageType = GlideImageType.FRIENDS_VIEW,
                    modifier = Modifier.size(64.dp),
                )
            }
            Spacer(modifier = Modifier.width(20.dp))
            // weight(1f) gives this column all the row width left over after the 64 dp avatar and
            // the 20 dp spacer.
            Column(modifier = Modifier.weight(1f)) {

                // A long nick is cut to a single line ending in an ellipsis, so it never pushes
                // the action row down.
                Text(
                    text = inviting.nick,
                    color = MaterialTheme.clientColorsPalette.brandYoungPlum,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium,
                )

                Spacer(modifier = Modifier.height(4.dp))

                // The fixed 36 dp height keeps the cell the same height in all three branches,
                // since the buttons are 32 dp and the spinner is 30 dp.
                Row(
                    modifier = Modifier
                        .height(36.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(Paddings.small),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (isLoading) {
                        Timber.tag("InvitationsView").d("Loading invitation response for user ID: ${inviting.id}")
                        // Equal-weight spacers on both sides take the free width evenly, which
                        // centres the spinner.
                        Spacer(modifier = Modifier.weight(1f))
                        ClientsProgressIndicator(30.dp, 0.dp)
                        Spacer(modifier = Modifier.weight(1f))
                    } else if (isSuccess) {
                        // If the state is Success but no answer is recorded for this id, the let
                        // block is skipped and the row stays blank.
                        response?.let { willingToAccept ->
                            Spacer(modifier = Modifier.weight(1f))
                            // The label is centred between two equal-weight spacers and held to
                            // one line.
                            Text(
                                text = if (willingToAccept) {
                                    context.resources.getString(R.string.friends_invitation_accepted)
                                } else {
                                    context.resources.getString(R.string.friends_invitation_rejected)
                                },
                                modifier = Modifier.wrapContentWidth(Alignment.CenterHorizontally),
                                color = MaterialTheme.clientColorsPalette.mainOnBackgroundColor,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            Spacer(modifier = Modifier.weight(1f))
                        }
                    } else {
                        // The two buttons split the row width 5 to 6 after the Paddings.small gap;
                        // for example, 220 dp of free width gives 100 dp to reject and 120 dp to
                        // confirm.
                        Button(
                            onClick = {
                                invitationsManagementViewModel.onRespondToInvitation(inviting.id, false)

                            },
                            modifier = Modifier
                                .height(32.dp)
                                .weight(5f),
                            shape = RoundedCornerShape(24.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.clientColorsPalette.base100),
                            contentPadding = PaddingValues(horizontal = Paddings.xSmall, vertical = 0.dp)
                        ) {
                            Text(
                                text = context.resources.getString(R.string.friends_button_reject),
                                modifier = Modifier.fillMaxWidth(),
                                color = MaterialTheme.clientColorsPalette.brandYoungPlum,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                        // Confirm sends true for the same id, and its shape uses Corners.big where
                        // reject uses a literal 24 dp.
                        Button(
                            onClick = {
                                invitationsManagementViewModel.onRespondToInvitation(inviting.id, true)
                            },
                            modifier = Modifier
                                .height(32.dp)
                                .weight(6f),
                            shape = RoundedCornerShape(Corners.big),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.clientColorsPalette.brand400
                            ),
                            contentPadding = PaddingValues(horizontal = Paddings.xSmall, vertical = 0.dp)
                        ) {
                            Text(
                                text = context.resources.getString(R.string.friends_button_confirm),
                                modifier = Modifier.fillMaxWidth(),
                                color = MaterialTheme.clientColorsPalette.white,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    }
                }
            }
        }
    }
}
