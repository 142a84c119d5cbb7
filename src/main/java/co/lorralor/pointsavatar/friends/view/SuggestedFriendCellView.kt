/*
 * Draws one row of a friends list: the avatar, the nick and, for suggested users, an add-friend
 * control whose look follows a per-user invitation flow kept by SuggestedFriendsViewModel. The
 * cell registers the user id with the view model, looks up that id's flow in processedInvitations,
 * and reads both as lifecycle-aware state. A LaunchedEffect collects the same flow to pass
 * failures and successes back to the view model. The view model's typeOfUsersDisplayed chooses the
 * layout: SUGGESTED gives a clickable avatar and an invitation control, and SEARCHED gives a
 * trailing chevron. A private helper builds a label from the friendship status or the count of
 * common friends.
 */
package co.lorralor.pointsavatar.friends.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.model.LoadingState
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.error.CombinedErrorData
import co.lorralor.pointsavatar.common.model.user.FriendshipStatus
import co.lorralor.pointsavatar.common.model.user.UserModel
import co.lorralor.pointsavatar.common.view.button.BrandedButton
import co.lorralor.pointsavatar.common.view.button.ButtonWidthType
import co.lorralor.pointsavatar.common.view.circle.ClientsProgressIndicator
import co.lorralor.pointsavatar.common.view.circle.MultiStrokeCircleThumbnailView
import co.lorralor.pointsavatar.friends.model.FriendError
import co.lorralor.pointsavatar.friends.viewModel.SuggestedFriendsViewModel
import co.lorralor.pointsavatar.friends.viewModel.TypeOfUsersDisplayed
import co.lorralor.pointsavatar.map.viewmodel.GlideImageType
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette
import timber.log.Timber

@Composable
fun SuggestedFriendCellView(
    suggestedFriend: UserModel,
    suggestedFriendsViewModel: SuggestedFriendsViewModel,
    avatarSize: Dp,
    onClick: ((UserModel)->Unit)? = null
) {

    // This runs on every recomposition, not inside an effect, and it comes before
    // processedInvitations is read below.
    suggestedFriendsViewModel.putToListSuggestedFriendIfAbsent(suggestedFriend.id)
    val sentInvitationState = suggestedFriendsViewModel.processedInvitations.collectAsStateWithLifecycle().value
    // This is null when the map has no entry for this id; then sentInvitationResource is null,
    // both flags below are false and the add button shows.
    val sentInvitation = sentInvitationState[suggestedFriend.id]

    val localView = LocalContext.current
    val sentInvitationResource = sentInvitation?.collectAsStateWithLifecycle()?.value
    // Only a Loading in the TRIGGERED state shows the spinner; a Loading in any other state, a
    // Failure or no value all fall through to the add button.
    val isSentInvitationTriggered = sentInvitationResource is Resource.Loading && sentInvitationResource.loadingState == LoadingState.TRIGGERED
    val isSentInvitationSuccess = sentInvitationResource is Resource.Success
    // Keyed on the invitation flow, so this collector restarts whenever the cell is bound to a
    // different flow or one appears for this id. While no flow exists, nothing is collected for
    // this cell.
    LaunchedEffect(key1 = sentInvitation) {
        // This collection suspends for as long as the effect lives with the same key, so each
        // emission after launch reaches the branches below.
        sentInvitation?.collect { result ->
            Timber.d("invitation sent status observed: $result")
            when (result) {
                is Resource.Failure ->  {
                    // The failure is wrapped with the SUGGESTED_FRIENDS_SEND_INVITE code, so the
                    // view model can tell where the error came from.
                    suggestedFriendsViewModel.handleErrorData(
                        CombinedErrorData(FriendError.SUGGESTED_FRIENDS_SEND_INVITE.raw, result)
                    )
                    // reset the invitation state so the user can retry
                    sentInvitation.value = Resource.Loading()
                }
                is Resource.Success<*> -> {
                    // A Success only triggers the view model's event call here; the "added" text
                    // comes from the composition branch further down.
                    suggestedFriendsViewModel.firebaseFriendSendInvitationEvent()
                }
                else -> {

                }
            }
        }
    }
    // The row height is the avatar size plus 5dp; for example, a 48dp avatar gives a 53dp row.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .height(5.dp + avatarSize)
    ) {

        // Only in SUGGESTED mode is the avatar wrapped in a clickable Box; when onClick is null, a
        // tap calls nothing.
        if (suggestedFriendsViewModel.typeOfUsersDisplayed.value == TypeOfUsersDisplayed.SUGGESTED) {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .clickable {
                        onClick?.invoke(suggestedFriend)
                    }
            ) {
                MultiStrokeCircleThumbnailView(
                    imageUrl = suggestedFriend.avatarUrlsToImages?.imageSmallUrl,
                    size = avatarSize,
                    glideImageType = GlideImageType.FRIENDS_VIEW,
                    isMultistroke = true
                )
            }

        } else {
            MultiStrokeCircleThumbnailView(
                imageUrl = suggestedFriend.avatarUrlsToImages?.imageSmallUrl,
                size = avatarSize,
                glideImageType = GlideImageType.FRIENDS_VIEW,
                isMultistroke = true
            )
        }

        // weight(1f) gives this column the width that the avatar and the optional chevron leave
        // free, so a long nick is cut with an ellipsis on one line.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = Paddings.small),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val followerNick = suggestedFriend.nick

            Text(
                text = followerNick,
                color = MaterialTheme.clientColorsPalette.brandYoungPlum,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )


            if (suggestedFriendsViewModel.typeOfUsersDisplayed.value == TypeOfUsersDisplayed.SUGGESTED) {
                Spacer(modifier = Modifier.height(Paddings.small))
                // The fixed 36dp height keeps the row the same size whether it shows the spinner,
                // the "added" text or the button.
                Box(
                    modifier = Modifier.height(36.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    if (isSentInvitationTriggered) {
                        Row(
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            Spacer(modifier = Modifier.weight(1f))
                            ClientsProgressIndicator(28.dp, 0.dp)
                            Spacer(modifier = Modifier.weight(1f))
                        }

                    } else if (isSentInvitationSuccess) {
                        // This text is read through the Context resources, while the button label
                        // uses stringResource.
                        Text(
                            localView.resources.getString(R.string.friends_added_notification),
                            color = MaterialTheme.clientColorsPalette.mainOnColorBackground,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    } else {
                        // A tap asks the view model to send an invitation for this id; the
                        // matching flow in processedInvitations then moves the cell to the spinner
                        // or to the "added" text.
                        BrandedButton(
                            text = stringResource(R.string.friends_add_notification),
                            enabled = !(sentInvitationResource is Resource.Loading && sentInvitationResource.loadingState == LoadingState.TRIGGERED),
                            widthType = ButtonWidthType.CONTENT_SIZE,
                            onClick = {
                                suggestedFriendsViewModel.onSendInvitation(suggestedFriend.id)
                            }
                        )
                    }
                }

            }
        }

        // The chevron shows only in SEARCHED mode; the clickable avatar shows only in SUGGESTED
        // mode, so a row has at most one of the two.
        if (suggestedFriendsViewModel.typeOfUsersDisplayed.value == TypeOfUsersDisplayed.SEARCHED) {
            val chevronResourceId = R.drawable.chevron_right
            Icon(
                painter = painterResource(id = chevronResourceId),
                contentDescription = null,
                tint = MaterialTheme.clientColorsPalette.brandYoungPlum
            )
        }
    }
}

/**
 * The Friends status wins over any count; otherwise a count of 3 gives "3 wspólnych znajomych",
 * and a null count gives a single space instead of an empty string.
 */
private fun commonFriendsString(suggestedFriend: UserModel): String {
    if (suggestedFriend.friendshipStatus == FriendshipStatus.Friends) {
        return "Znajomy"
    }
    val commonFriendsCount = suggestedFriend.commonFriends

    return if (commonFriendsCount != null) {
        "$commonFriendsCount wspólnych znajomych"
    } else
        " "
}
