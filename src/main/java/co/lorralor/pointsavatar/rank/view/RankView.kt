/*
 * Renders the leaderboard tab by collecting a paged leaderboard and the logged user's rank from a
 * Hilt view model, then picking what to show from the paging load states. Each ON_START calls
 * launchServices on the view model. For as long as the screen is composed, error messages the view
 * model emits are passed to MainScreenDisplay. Paging errors are turned into CombinedErrorData
 * with a FriendError code and sent back through handleErrorData, so they reach the screen by that
 * same error flow. An outer Box stacks a pinned row for the logged user over the content column,
 * and the column is padded at the bottom by that row's height so the last list rows stay visible.
 */
package co.lorralor.pointsavatar.rank.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems

import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.error.CombinedErrorData
import co.lorralor.pointsavatar.common.model.error.FailureError
import co.lorralor.pointsavatar.common.model.user.UserDetailsModel
import co.lorralor.pointsavatar.common.view.MainScreenDisplay
import co.lorralor.pointsavatar.common.view.circle.ClientsProgressIndicator
import co.lorralor.pointsavatar.common.view.error.DefaultErrorStateView
import co.lorralor.pointsavatar.friends.model.FriendError
import co.lorralor.pointsavatar.rank.viewModel.RankViewModel
import co.lorralor.pointsavatar.root.model.BottomSheetPointsType
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette
import co.lorralor.pointsavatar.user.model.UserWithRankPlaceConstants
import co.lorralor.pointsavatar.user.view.RankListHeadlineView
import co.lorralor.pointsavatar.user.view.UserWithRankPlaceCellView

/**
 * Leaderboard screen. A refresh load shows a spinner, a refresh error shows the error view with a
 * retry (and is reported), and an empty result shows an info text. Otherwise it shows the podium
 * and the paged list. When a logged user is known, that user's row is pinned over the bottom edge.
 */
@Composable
fun RankView(
    openPointsAction: (BottomSheetPointsType) -> Unit,
    onUserProfileClick: (UserDetailsModel) -> Unit
) {
    // Setup context
    val context = LocalContext.current

    // hiltViewModel scopes the instance to the nearest ViewModelStoreOwner, so the same view model
    // survives recomposition and configuration changes.
    val viewModel = hiltViewModel<RankViewModel>()
    // Collecting the paging flow here makes the screen recompose whenever a page arrives or any
    // load state changes.
    val leaderboardPagingFlowListItems = viewModel.leaderboardListResults.collectAsLazyPagingItems()
    // A snapshot of the load states taken on each recomposition; the inner branches read it, while
    // the outer branches read loadState directly, which gives the same value in one pass.
    val leaderboardListState = leaderboardPagingFlowListItems.loadState
    // These sizes serve the full-size spinners; the block for append loading declares its own
    // smaller values under the same names.
    val actionLoaderProgressCircleSize = 80.dp
    val actionLoaderStrokeWidth = 20.dp
    // Null until the view model knows the logged user; it decides both the pinned row and the
    // bottom padding of the list.
    val userWithRank = viewModel.loggedUser.collectAsStateWithLifecycle().value

    // Runs on every ON_START, not only the first, so coming back from the background calls
    // launchServices again.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        viewModel.launchServices()
    }

    // Keyed on Unit, so one collector lives for the whole composition and shows each emitted error
    // in turn.
    LaunchedEffect(Unit) {
        viewModel.errorMessageFlow.collect { currentError ->
            MainScreenDisplay.presentError(currentError)
        }
    }

    // Later children of a Box are drawn over earlier ones, which puts the pinned user row on top
    // of the main column.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.clientColorsPalette.mainBackgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A refresh load takes priority over everything, so the podium and list are hidden
            // until the first load finishes.
            if (leaderboardPagingFlowListItems.loadState.refresh is LoadState.Loading) {
                ClientsProgressIndicator(
                    size = actionLoaderProgressCircleSize,
                    padding = actionLoaderStrokeWidth,
                    false
                )
            } else if (leaderboardPagingFlowListItems.itemCount > 0 ||
                leaderboardPagingFlowListItems.loadState.refresh is LoadState.Error) {
                // Matches the pinned row's height. For example, avatarColumnWidth 48.dp and
                // rowVerticalPadding 8.dp give 48 + 8 * 2 = 64.dp, and 0.dp when no user is
                // pinned.
                val bottomAvatarSpacing =
                    if (userWithRank != null)
                        UserWithRankPlaceConstants.avatarColumnWidth + UserWithRankPlaceConstants.rowVerticalPadding * 2
                    else
                        0.dp

                PodiumView(viewModel.podiumPlacesInfoStateFlow)

                Column(
                    modifier = Modifier
                        .background(MaterialTheme.clientColorsPalette.mainBackgroundColor)
                        .padding(bottom = bottomAvatarSpacing),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The question mark button opens the points bottom sheet with the FROM_RANK
                    // type.
                    RankListHeadlineView(
                        questionMarkButtonPressed = {
                            openPointsAction(BottomSheetPointsType.FROM_RANK)
                        }
                    )

                    Box(
                        contentAlignment = Alignment.TopCenter
                    ) {
                        // Errors are checked before loading, so a failure in any direction
                        // replaces the whole list with the error view. The retry calls refresh(),
                        // which reloads from the first page rather than retrying only the failed
                        // append.
                        if (leaderboardListState.prepend is LoadState.Error ||
                            leaderboardListState.append is LoadState.Error ||
                            leaderboardListState.refresh is LoadState.Error) {
                            DefaultErrorStateView {
                                leaderboardPagingFlowListItems.refresh()
                            }
                        } else if (leaderboardListState.prepend is LoadState.Loading ||
                            leaderboardListState.refresh is LoadState.Loading) {
                            ClientsProgressIndicator(
                                size = actionLoaderProgressCircleSize,
                                padding = actionLoaderStrokeWidth,
                                false
                            )
                        } else if (leaderboardPagingFlowListItems.itemCount > 0) {
                            // Only visible rows are composed, and reading items by index lets the
                            // paging library load further pages as the user scrolls toward the
                            // end.
                            LazyColumn(
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                items(leaderboardPagingFlowListItems.itemCount) { index ->
                                    val user = leaderboardPagingFlowListItems[index]
                                    // A slot can be null while its page is not loaded yet, for
                                    // example with placeholders; such rows draw nothing.
                                    user?.let {
                                        UserWithRankPlaceCellView(data = user) {
                                            onUserProfileClick(
                                                UserDetailsModel(user) {
                                                    leaderboardPagingFlowListItems.refresh()
                                                }
                                            )
                                        }
                                    }
                                }
                            }
                        } else {
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(Paddings.xLarge),
                                text = context.resources.getString(R.string.rank_empty_leaderboard_list_info),
                                color = MaterialTheme.clientColorsPalette.mainOnBackgroundColor,
                                style = MaterialTheme.typography.bodyLarge,
                                textAlign = TextAlign.Center
                            )
                        }

                        // Refresh errors are reported before append errors, so at most one report
                        // is launched per composition. Because each effect is keyed on Unit, it
                        // runs once while its branch stays composed and runs again only after the
                        // branch leaves composition and comes back, for example after a retry that
                        // fails again.
                        if (leaderboardListState.refresh is LoadState.Error) {
                            // A FailureError carries the backend's failure, which is passed on as
                            // the external part; any other throwable gets the unknown code with an
                            // empty Resource.Failure(null, 0).
                            if ((leaderboardListState.refresh as LoadState.Error).error is FailureError) {
                                LaunchedEffect(Unit) {
                                    val failure = ((leaderboardListState.refresh as LoadState.Error).error as FailureError).failure
                                    viewModel.handleErrorData(
                                        CombinedErrorData(
                                            internal = FriendError.FRIENDS_LIST_PAGE_ON_REFRESH.raw,
                                            external = failure
                                        )
                                    )
                                }
                            } else {
                                // No failure detail is available here, so only the internal
                                // unknown code identifies the error.
                                LaunchedEffect(Unit) {
                                    viewModel.handleErrorData(
                                        CombinedErrorData(
                                            internal = FriendError.FRIENDS_LIST_REFRESH_UNKNOWN.raw,
                                            external = Resource.Failure(null, 0)
                                        )
                                    )
                                }
                            }
                        } else if (leaderboardListState.append is LoadState.Error) {
                            // Append failures use the same scheme as refresh failures but with
                            // their own internal codes, which keeps the two cases apart in
                            // reporting.
                            if ((leaderboardListState.append as LoadState.Error).error is FailureError) {
                                LaunchedEffect(Unit) {
                                    val failure = ((leaderboardListState.append as LoadState.Error).error as FailureError).failure
                                    viewModel.handleErrorData(
                                        CombinedErrorData(
                                            internal = FriendError.FRIENDS_LIST_PAGE_ON_APPEND.raw,
                                            external = failure
                                        )
                                    )
                                }
                            } else {
                                LaunchedEffect(Unit) {
                                    viewModel.handleErrorData(
                                        CombinedErrorData(
                                            internal = FriendError.FRIENDS_LIST_APPEND_UNKNOWN.raw,
                                            external = Resource.Failure(null, 0)
                                        )
                                    )
                                }
                            }
                        }

                        // This check stands apart from the chain above, so the small spinner
                        // appears over the list while the next page loads.
                        if (leaderboardListState.append is LoadState.Loading) {
                            // These names shadow the outer sizes only inside this block: a smaller
                            // 36.dp spinner with no padding.
                            val actionLoaderProgressCircleSize = 36.dp
                            val actionLoaderStrokeWidth = 0.dp

                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // The weighted spacer takes the free height above the spinner and
                                // pushes it to the bottom of the column.
                                Spacer(Modifier.weight(1f))

                                ClientsProgressIndicator(
                                    size = actionLoaderProgressCircleSize,
                                    padding = actionLoaderStrokeWidth
                                )
                            }
                        }
                    }
                }
            } else {
                // Reached when the refresh ended with no items and no error.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(Paddings.xLarge),
                    text = context.resources.getString(R.string.rank_empty_leaderboard_list_info),
                    color = MaterialTheme.clientColorsPalette.mainOnBackgroundColor,
                    style = MaterialTheme.typography.bodyLarge,
                    textAlign = TextAlign.Center
                )
            }
        }

        // Declared after the main column so it is drawn above it; when the user is null the list
        // spans the full height.
        userWithRank?.let { user ->
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The same weighted spacer pushes the pinned row down to the bottom edge of the
                // Box.
                Spacer(Modifier.weight(1f))

                Box(
                    modifier = Modifier
                        .background(MaterialTheme.clientColorsPalette.base100)
                        .fillMaxWidth()
                        .height(UserWithRankPlaceConstants.avatarColumnWidth + UserWithRankPlaceConstants.rowVerticalPadding * 2),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Unlike the list rows, this model gets no refresh lambda, so opening the
                    // profile from here gives no way to reload the leaderboard.
                    UserWithRankPlaceCellView(user) {
                        onUserProfileClick(UserDetailsModel(user))
                    }
                }
            }
        }
    }
}
