/*
 * Renders the bottom sheet for deleting a friend: a centered title with a close icon, then a body
 * chosen by the state of the given Resource. A failure or a non-triggered loading state shows the
 * delete button. A triggered loading state shows a spinner, and success shows the caller's
 * message. The sheet keeps no state of its own, so the body changes only when the caller passes a
 * new resource.
 */
package co.lorralor.pointsavatar.map.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.model.LoadingState
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.root.viewModel.SuccessProcessingInUserDetails
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

/**
 * hideModalBottomSheet is wired only to the close icon. onFriendDelete is wired only to the delete
 * button, which appears in the Failure and non-triggered Loading branches.
 */
@Composable
fun UserDetailsBottomSheetView(
    resource: Resource<SuccessProcessingInUserDetails>,
    hideModalBottomSheet: () -> Unit,
    onFriendDelete: () -> Unit,
    afterDeleteMessage: @Composable () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Paddings.xLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Paddings.medium),
            contentAlignment = Alignment.Center
        ) {
            // The Box stacks this text and the Row below on top of each other, both full width.
            // The Row therefore pushes the icon to the right edge over the centered title rather
            // than sharing the line with it.
            Text(
                text = stringResource(R.string.delete_friend_sheet_title),
                modifier = Modifier
                    .fillMaxWidth(),
                color = MaterialTheme.clientColorsPalette.brandYoungPlum,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
            )
            // Closing modal button
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // requiredSize fixes the icon at 20dp regardless of incoming constraints.
                // ContentScale.None draws the drawable unscaled inside that box.
                Image(
                    painter = painterResource(id = R.drawable.decline_close_button_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .requiredSize(20.dp)
                        .clickable { hideModalBottomSheet() },
                    contentScale = ContentScale.None,
                    colorFilter = ColorFilter.tint(
                        color = MaterialTheme.clientColorsPalette.brandYoungPlum
                    )
                )

            }
        }

        // A Failure shows the delete button again, so the user can retry the delete from the same
        // sheet.
        when (resource) {
            is Resource.Failure -> {
                DeleteBottomSheetContentContainer {
                    DeleteFriendButton {
                        onFriendDelete.invoke()
                    }
                }
            }

            is Resource.Loading -> {
                // Only TRIGGERED shows the spinner. Every other LoadingState value falls to the
                // else branch and shows the button, so a delete can be started from any of those
                // states.
                when (resource.loadingState) {
                    LoadingState.TRIGGERED -> {
                        DeleteBottomSheetContentContainer {
                            CircularProgressIndicator()
                        }
                    }

                    else -> {
                        DeleteBottomSheetContentContainer {
                            DeleteFriendButton {
                                onFriendDelete.invoke()
                            }
                        }
                    }
                }
            }

            is Resource.Success<SuccessProcessingInUserDetails> -> {
                // On success the button is replaced by afterDeleteMessage, so no further delete
                // can be started while the resource stays in this state.
                DeleteBottomSheetContentContainer {
                    afterDeleteMessage.invoke()
                }
            }
        }
    }
}

@Composable
private fun DeleteFriendButton(onClick: () -> Unit) {
    // The label and its color are fixed here, and onClick is passed straight to the TextButton.
    TextButton(
        onClick = onClick,
        content = {
            Text(
                text = stringResource(R.string.delete_friend_sheet_button),
                color = MaterialTheme.clientColorsPalette.brandYoungPlum
            )
        }
    )
}

@Composable
private fun DeleteBottomSheetContentContainer(content: @Composable () -> Unit) {
    // The padding covers start, top and bottom but not end, and the Box does not fill the width.
    // Content therefore sits at the start edge, indented by the same medium padding as the title.
    Box(modifier = Modifier.padding(
        start = Paddings.medium,
        top = Paddings.large,
        bottom = Paddings.large
    )) {
        content.invoke()
    }
}
