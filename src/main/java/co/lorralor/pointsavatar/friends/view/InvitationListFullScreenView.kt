/*
 * Shows the received friend invitations as a full-screen page, fed by the paged invitations flow
 * of InvitationsManagementViewModel. Top to bottom it stacks a spacer for the top inset, a
 * headline with back navigation, an info banner, a section title and a box. The box's content
 * depends on the paging refresh state: a spinner, a retry error view, an empty-list message or a
 * lazy list of invitation cells. Append and refresh errors are sent to the view model's
 * handleErrorData as CombinedErrorData, append errors first. A small spinner is drawn over the box
 * while the next page loads.
 */
package co.lorralor.pointsavatar.friends.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems

import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.constants.Corners
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.error.CombinedErrorData
import co.lorralor.pointsavatar.common.model.error.FailureError
import co.lorralor.pointsavatar.common.model.user.UserDetailsModel
import co.lorralor.pointsavatar.common.view.circle.ClientsProgressIndicator
import co.lorralor.pointsavatar.common.view.error.DefaultErrorStateView
import co.lorralor.pointsavatar.common.view.headline.DetailsHeadlineView
import co.lorralor.pointsavatar.friends.model.FriendError
import co.lorralor.pointsavatar.friends.viewModel.InvitationsManagementViewModel
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

/**
 * Only the top edge of safeMarginPaddingValues is used, as the height of a spacer. Each invitation
 * cell gets the same view model and the onUserProfileClick callback.
 */
@Composable
internal fun InvitationListFullScreenView(
    safeMarginPaddingValues: PaddingValues,
    invitationsManagementViewModel: InvitationsManagementViewModel,
    onBackClick: () -> Unit,
    onUserProfileClick: (UserDetailsModel) -> Unit
) {
    // The context is used only to read string resources through context.resources.getString.
    val context = LocalContext.current

    // Collecting in composition ties this screen to the pager: every new page or load-state change
    // updates loadState and itemCount and recomposes everything below.
    val invitingPagingItems = invitationsManagementViewModel.invitations.collectAsLazyPagingItems()

    // This is true only while the next page is loading. NotLoading and Error both give false, so a
    // failed append removes the bottom spinner.
    val isAppending = when (invitingPagingItems.loadState.append) {
        is LoadState.Loading -> {
            true
        }
        else -> {
            false
        }
    }

    // These two values go only to the full-screen refresh spinner. The append spinner passes its
    // own 36.dp and 0.dp.
    val progressIndicatorSize = 70.dp

    val progressIndicatorStrokeWidth = 20.dp

    // The outer column paints base01Elevation behind the inset spacer and the headline. The inner
    // column fills the rest of the screen with mainBackgroundColor.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.clientColorsPalette.base01Elevation),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(safeMarginPaddingValues.calculateTopPadding()))

        DetailsHeadlineView(
            text = context.resources.getString(R.string.friends_invitations_received),
            onBackClick = onBackClick
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.clientColorsPalette.mainBackgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(Paddings.medium))

            // The outer box gives the banner its margins. The inner box clips before it paints, so
            // the warning0 fill takes the rounded corners. Its padding comes after background, so
            // it pads the content inside the fill.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = Paddings.medium,
                        vertical = Paddings.small
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(Corners.small))
                        .fillMaxWidth()
                        .background(MaterialTheme.clientColorsPalette.warning0)
                        .padding(
                            horizontal = Paddings.medium,
                            vertical = Paddings.mediumPlus
                        ),
                    contentAlignment = Alignment.TopStart
                ) {

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {

                        // The icon is decorative. With a null contentDescription, accessibility
                        // services skip it.
                        Image(
                            painter = painterResource(id = R.drawable.alert_circle_snackbar), // Alert icon
                            contentDescription = null,
                            modifier = Modifier.size(20.dp)
                        )

                        Spacer(modifier = Modifier.width(Paddings.smallPlus))

                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {

                            Text(
                                text = context.resources.getString(R.string.friends_invitations_info_title),
                                color = MaterialTheme.clientColorsPalette.base700,
                                style = MaterialTheme.typography.titleMedium
                            )

                            Spacer(modifier = Modifier.height(Paddings.small))

                            Text(
                                text = context.resources.getString(R.string.friends_invitations_info_subtitle),
                                color = MaterialTheme.clientColorsPalette.base700,
                                style = MaterialTheme.typography.bodyMedium
                            )

                        }

                    }

                }

            }

            Spacer(modifier = Modifier.height(Paddings.medium))

            Text(
                text = context.resources.getString(R.string.friends_invitations_request),
                modifier = Modifier.padding(
                    start = Paddings.medium
                ),
                color = MaterialTheme.clientColorsPalette.base700,
                style = MaterialTheme.typography.titleMedium
            )

            Spacer(modifier = Modifier.height(Paddings.medium))

            // The children of this box are layered. First comes the content chosen from the
            // refresh state, then the error-reporting effects, which draw nothing, and last the
            // append spinner on top.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopCenter
            ) {
                // Refresh is Loading on the first load and after refresh() is called. Error shows
                // the retry view. Any other state means the refresh finished, and the list or the
                // empty message is shown.
                when (invitingPagingItems.loadState.refresh) {
                    is LoadState.Loading -> {
                        ClientsProgressIndicator(
                            size = progressIndicatorSize,
                            padding = progressIndicatorStrokeWidth,
                            false
                        )
                    }

                    is LoadState.Error -> {
                        DefaultErrorStateView {
                            // A retry reloads the list from the start rather than from the page
                            // that failed.
                            invitingPagingItems.refresh()
                        }
                    }

                    else -> {
                        // With refresh finished and no items, the empty-list message is shown in
                        // place of the list.
                        if (invitingPagingItems.itemCount == 0) {
                            Text(
                                text = context.resources.getString(R.string.friends_empty_invitation_list_info),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        vertical = 40.dp
                                    ),
                                color = MaterialTheme.clientColorsPalette.base450,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.titleLarge
                            )
                        } else {
                            LazyColumn(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        horizontal = Paddings.medium
                                    )
                            ) {

                                // Reading invitingPagingItems[listPosition] returns the item and
                                // also tells paging which index is being viewed. Paging uses that
                                // signal to load the next page as the user scrolls near the end. A
                                // null slot returns early and draws nothing.
                                items(
                                    count = invitingPagingItems.itemCount
                                ) { listPosition ->
                                    val singleInvitation =
                                        invitingPagingItems[listPosition] ?: return@items

                                    InvitationHorizontalCellView(
                                        inviting = singleInvitation,
                                        invitationsManagementViewModel = invitationsManagementViewModel,
                                        onUserProfileClick = onUserProfileClick
                                    )

                                    // Spacers go only between items. With 3 items, positions 0 and
                                    // 1 get a spacer below them and position 2 does not.
                                    if (listPosition < invitingPagingItems.itemCount - 1) {
                                        Spacer(modifier = Modifier.height(Paddings.medium))
                                    }
                                }
                            }
                        }
                    }
                }

                // A refresh error is only reported when there is no append error
                when {
                    // A FailureError is unwrapped and its failure is sent with the page-on-append
                    // code. Any other throwable is sent with the unknown-append code and
                    // Resource.Failure(null, 0). LaunchedEffect(Unit) runs once when its branch
                    // enters composition, so a lasting error is reported once. It is reported
                    // again only after the state leaves Error and fails again.
                    invitingPagingItems.loadState.append is LoadState.Error -> {
                        // The state is read and cast again because the type check in the when
                        // condition does not smart-cast a property read.
                        val appendLoadStateError = invitingPagingItems.loadState.append as LoadState.Error
                        if (appendLoadStateError.error is FailureError) {
                            LaunchedEffect(Unit) {
                                invitationsManagementViewModel.handleErrorData(
                                    CombinedErrorData(
                                        FriendError.INVITATIONS_LIST_PAGE_ON_APPEND.raw,
                                        (appendLoadStateError.error as FailureError).failure
                                    )
                                )
                            }
                        } else {
                            LaunchedEffect(Unit) {
                                invitationsManagementViewModel.handleErrorData(
                                    CombinedErrorData(
                                        FriendError.INVITATIONS_LIST_APPEND_UNKNOWN.raw,
                                        Resource.Failure(null, 0)
                                    )
                                )
                            }
                        }
                    }

                    // The same mapping applies with the refresh codes. The retry view from the
                    // first when is shown at the same time, so the user sees it while the handler
                    // gets the data.
                    invitingPagingItems.loadState.refresh is LoadState.Error -> {
                        val refreshLoadStateError = invitingPagingItems.loadState.refresh as LoadState.Error
                        if (refreshLoadStateError.error is FailureError) {
                            LaunchedEffect(Unit) {
                                invitationsManagementViewModel.handleErrorData(
                                    CombinedErrorData(
                                        FriendError.INVITATIONS_LIST_PAGE_ON_REFRESH.raw,
                                        (refreshLoadStateError.error as FailureError).failure
                                    )
                                )
                            }
                        } else {
                            LaunchedEffect(Unit) {
                                invitationsManagementViewModel.handleErrorData(
                                    CombinedErrorData(
                                        FriendError.INVITATIONS_LIST_REFRESH_UNKNOWN.raw,
                                        Resource.Failure(null, 0)
                                    )
                                )
                            }
                        }
                    }

                    else -> {
                        // ignore
                    }
                }

                // The weighted spacer takes the column's leftover height, which pushes the 36.dp
                // spinner to the bottom of the space the box allows. There it is drawn over the
                // list.
                if (isAppending) {
                    Column {
                        Spacer(
                            modifier = Modifier.weight(
                                weight = 1f
                            )
                        )
                        ClientsProgressIndicator(
                            size = 36.dp,
                            padding = 0.dp
                        )
                    }
                }

            }
        }
    }

}
