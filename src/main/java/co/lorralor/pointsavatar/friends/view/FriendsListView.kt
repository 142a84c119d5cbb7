/*
 * Builds the friends screen: a header with the title, an add-friend button and a sort button, an
 * optional row of sort chips, and a paged friends list. The list's load state picks what is shown:
 * an error view, progress indicators, the list, or an empty-state prompt. Rows come from the view
 * model's paged results, collected as LazyPagingItems. Every sort change writes to the view model
 * first and then calls refresh so the pager reloads. A LiveData observer on the delete-friend
 * response refreshes the list and notifies the root view model on success. Paging errors are
 * reported once to handleErrorData, with refresh errors taking precedence over append errors.
 */
package co.lorralor.pointsavatar.friends.view

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.error.CombinedErrorData
import co.lorralor.pointsavatar.common.model.error.FailureError
import co.lorralor.pointsavatar.common.model.user.UserDetailsModel
import co.lorralor.pointsavatar.common.view.IndicatorTitleSubtitleView
import co.lorralor.pointsavatar.common.view.circle.ClientsProgressIndicator
import co.lorralor.pointsavatar.common.view.circle.MessageType
import co.lorralor.pointsavatar.common.view.error.DefaultErrorStateView
import co.lorralor.pointsavatar.friends.model.FriendError
import co.lorralor.pointsavatar.friends.viewModel.FriendsListViewModel
import co.lorralor.pointsavatar.root.model.BottomSheetPointsType
import co.lorralor.pointsavatar.root.viewModel.AuthenticatedUserRootViewModel
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette
import co.lorralor.pointsavatar.user.view.RankListHeadlineView

/**
 * The view model comes from hiltViewModel, so it is scoped to the nearest ViewModelStoreOwner and
 * outlives recompositions of this function. The four callbacks are the screen's only exits:
 * opening a profile, opening the points sheet, and opening suggested friends from two places.
 */
@Composable
internal fun FriendsListView(
    authenticatedUserRootViewModel: AuthenticatedUserRootViewModel,
    onUserProfileClick: (userData: UserDetailsModel) -> Unit,
    openPointsAction: (BottomSheetPointsType) -> Unit,
    openSuggestedFriendsButtonClick: () -> Unit,
    showBlur: Boolean,
) {
    val context = LocalContext.current
    val viewModel: FriendsListViewModel = hiltViewModel()
    val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
    // The DisposableEffect below is keyed on Unit, so it reads this value only once, when it
    // registers its observer.
    val currentLifecycleOwner by rememberUpdatedState(lifecycleOwner)

    // Every read of itemCount and loadState below comes from this object, and each refresh() call
    // on it starts a new load through the pager.
    val pagingSortItems = viewModel.friendsListResults.collectAsLazyPagingItems()

    // This is collected with awareness of the lifecycle and passed unchanged to every row.
    val revealedCardIds by viewModel.revealedCardIdsList.collectAsStateWithLifecycle()

    // The prepend, refresh and append states are each checked separately below, and more than one
    // of them can drive the UI in the same composition.
    val loadState = pagingSortItems.loadState
    // These values are shared by the two indicators at the top of the list; the append indicator
    // at the bottom uses its own 36.dp size.
    val progressSize = 56.dp
    val progressWidth = 20.dp

    DisposableEffect(Unit) {
        // The observer is registered once each time this screen enters composition and removed
        // when it leaves, so coming back while the same lifecycle owner lives adds no second one.
        val observer = Observer<Resource<Unit>> { response ->
            when (response) {
                is Resource.Failure -> {
                    // On a failure, the response is wrapped as the external error and
                    // DELETE_FROM_FRIEND_LIST is used as the internal code. Loading responses
                    // change nothing.
                    viewModel.handleErrorData(
                        CombinedErrorData(
                            internal = FriendError.DELETE_FROM_FRIEND_LIST.raw,
                            external = response,
                        ),
                    )
                }
                is Resource.Loading -> Unit
                is Resource.Success -> {
                    // The list is refreshed first, so the deleted friend disappears from the
                    // loaded pages, and then the root view model is told about the deletion.
                    pagingSortItems.refresh()
                    authenticatedUserRootViewModel.firebaseFriendDeleteEvent()
                }
            }
        }
        // LiveData delivers values only while the owner is at least STARTED. A newly added
        // observer also receives the value already held, if there is one, once the owner becomes
        // active.
        viewModel.deleteFriendResponse.observe(currentLifecycleOwner, observer)
        onDispose { viewModel.deleteFriendResponse.removeObserver(observer) }
    }

    // Layers a bottom progress indicator over the main column while the next page is loading.
    Box(
        contentAlignment = Alignment.TopCenter,
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.clientColorsPalette.mainBackgroundColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // When showBlur is true, a blurred yellow strip 45.dp high is placed above the header
            // and pushes all content below it down.
            if (showBlur) {
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(45.dp)
                            .background(MaterialTheme.clientColorsPalette.brandYoungYellow)
                            .blur(20.dp),
                )
            }

            // The weighted spacer pushes the two 30.dp round buttons to the end of the row, after
            // the title.
            Row(
                modifier =
                    Modifier
                        .padding(Paddings.medium),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = context.resources.getString(R.string.friends_your_friends_column),
                    color = MaterialTheme.clientColorsPalette.mainOnBackgroundColor,
                    style = MaterialTheme.typography.titleLarge.copy(fontSize = 20.sp),
                )

                Spacer(
                    modifier =
                        Modifier
                            .weight(1f),
                )

                // This button opens suggested friends, the same action as the button in the
                // empty-state view.
                Box(
                    modifier =
                        Modifier
                            .size(30.dp)
                            .clickable {
                                openSuggestedFriendsButtonClick()
                            }
                            .clip(CircleShape)
                            .background(MaterialTheme.clientColorsPalette.base100),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.add_friend_no_overlay_icon_young),
                        contentDescription = null,
                        tint = MaterialTheme.clientColorsPalette.brandYoungPlum,
                    )
                }

                Spacer(modifier = Modifier.width(Paddings.large))

                Box(
                    modifier =
                        Modifier
                            .size(30.dp)
                            .clickable {
                                // The sort button works in one of two modes. With
                                // sortFeatureEnabled, it only shows or hides the chip row. Without
                                // it, it flips the order in the view model and reloads. For
                                // example, with the flag false, a tap calls toggleOrderType and
                                // then refresh, and the chip row stays hidden because the check
                                // below also requires the flag.
                                if (viewModel.sortFeatureEnabled) {
                                    viewModel.isSortVisible.value = !viewModel.isSortVisible.value
                                } else {
                                    viewModel.toggleOrderType()
                                    pagingSortItems.refresh()
                                }
                            }
                            .clip(CircleShape)
                            .background(MaterialTheme.clientColorsPalette.base100),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.sort_icon),
                        contentDescription = null,
                        tint = MaterialTheme.clientColorsPalette.brandYoungPlum,
                    )
                }
            }

            // The chip row scrolls horizontally, and animateContentSize animates the height change
            // when the chips appear or disappear. IntrinsicSize.Max makes the row as tall as its
            // tallest chip.
            Row(
                modifier =
                    Modifier
                        .horizontalScroll(rememberScrollState(0))
                        .padding(horizontal = Paddings.medium)
                        .fillMaxWidth()
                        .animateContentSize()
                        .height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.spacedBy(Paddings.medium),
                verticalAlignment = Alignment.Top,
            ) {
                // Shows one outlined button per entry in friendsSortTypes. The entry equal to the
                // current sort type gets the focused border, and every other entry gets the
                // unfocused one.
                if (viewModel.isSortVisible.value && viewModel.sortFeatureEnabled) {
                    FriendsListViewModel.friendsSortTypes.forEach {
                        val borderColor =
                            if (viewModel.pagingSortTypesFlow.value == it) {
                                MaterialTheme.clientColorsPalette.borderColorFocued
                            } else {
                                MaterialTheme.clientColorsPalette.borderColorUnfocued
                            }

                        // The chosen type is written before refresh, so the reload that follows
                        // can see the new type.
                        Button(
                            onClick = {
                                viewModel.pagingSortTypesFlow.value = it
                                pagingSortItems.refresh()
                            },
                            shape = RoundedCornerShape(25),
                            colors =
                                ButtonDefaults.outlinedButtonColors(
                                    contentColor = MaterialTheme.clientColorsPalette.mainOnBackgroundColor,
                                ),
                            border =
                                BorderStroke(1.dp, borderColor),
                            contentPadding = PaddingValues(10.dp),
                        ) {
                            Text(
                                context.resources.getString(it.resource),
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    }
                }
            }

            // The headline appears only when at least one item is loaded. Its question-mark button
            // opens the points sheet with FROM_FRIENDS.
            if (pagingSortItems.itemCount > 0) {
                RankListHeadlineView(
                    questionMarkButtonPressed = {
                        openPointsAction(BottomSheetPointsType.FROM_FRIENDS)
                    },
                )
            }

            // An error in any of the three load states replaces the whole list with the error
            // view, even when some pages are already loaded. Retry calls refresh, so an append
            // failure on a later page is recovered by reloading through refresh, not by retrying
            // that page.
            if (loadState.prepend is LoadState.Error || loadState.append is LoadState.Error || loadState.refresh is LoadState.Error) {
                DefaultErrorStateView(
                    horizontalPadding = Paddings.medium,
                    verticalPadding = Paddings.small,
                ) {
                    pagingSortItems.refresh()
                }
            } else {
                // The prepend and refresh checks are independent, so two indicators can appear
                // when both are loading.
                if (loadState.prepend is LoadState.Loading) {
                    println("friendsPagingItems.loadState.prepend is LoadState.Loading")

                    ClientsProgressIndicator(progressSize, progressWidth, false)
                }
                // While refresh is loading, the list is not shown, even if items from an earlier
                // load still exist.
                if (loadState.refresh is LoadState.Loading) {
                    println("friendsPagingItems.loadState.refresh is LoadState.Loading")

                    ClientsProgressIndicator(progressSize, progressWidth, false)
                } else {
                    // When refresh is not loading and no items exist, the empty-state view is
                    // shown; its button opens suggested friends.
                    if (pagingSortItems.itemCount > 0) {
                        LazyColumn(
                            modifier =
                                Modifier
                                    .fillMaxWidth(),
                        ) {
                            // Each row gets its index together with the shared paging items, the
                            // view model, the click callback and the revealed card ids.
                            items(pagingSortItems.itemCount) { index ->
                                FriendsListViewItem(index, pagingSortItems, viewModel, onUserProfileClick, revealedCardIds)
                            }
                        }
                    } else {
                        Box(
                            modifier =
                                Modifier
                                    .fillMaxSize(),
                            contentAlignment = Alignment.Center,
                        ) {
                            IndicatorTitleSubtitleView(
                                MessageType.USER,
                                context.resources.getString(R.string.friends_empty_friends_list_info),
                                context.resources.getString(R.string.friends_empty_friends_list_content),
                                context.resources.getString(R.string.friends_empty_friends_list_button),
                            ) {
                                openSuggestedFriendsButtonClick()
                            }
                        }
                    }
                }
            }

            // Refresh errors are reported first, and append errors are reported only when refresh
            // is not in error. Prepend errors show the error view but are never reported. Each
            // LaunchedEffect(Unit) runs once while its branch stays in composition, so
            // recompositions do not report the same error again. Leaving that branch and entering
            // it again does report again.
            if (loadState.refresh is LoadState.Error) {
                val loadRefreshError = loadState.refresh

                // A FailureError carries its own failure, which becomes the external error with
                // FRIENDS_LIST_PAGE_ON_REFRESH as the internal code.
                if ((loadRefreshError as LoadState.Error).error is FailureError) {
                    LaunchedEffect(Unit) {
                        viewModel.handleErrorData(
                            CombinedErrorData(
                                internal = FriendError.FRIENDS_LIST_PAGE_ON_REFRESH.raw,
                                external = (loadRefreshError.error as FailureError).failure,
                            ),
                        )
                    }
                } else {
                    // Any other throwable gets the unknown-refresh code and an empty
                    // Resource.Failure(null, 0), because it carries no failure data to pass on.
                    LaunchedEffect(Unit) {
                        viewModel.handleErrorData(
                            CombinedErrorData(
                                internal = FriendError.FRIENDS_LIST_REFRESH_UNKNOWN.raw,
                                external = Resource.Failure(null, 0),
                            ),
                        )
                    }
                }
            } else {
                // Append errors are handled the same way as refresh errors, with the
                // append-specific codes.
                if (loadState.append is LoadState.Error) {
                    val loadAppendError = loadState.append
                    if ((loadAppendError as LoadState.Error).error is FailureError) {
                        LaunchedEffect(Unit) {
                            viewModel.handleErrorData(
                                CombinedErrorData(
                                    internal = FriendError.FRIENDS_LIST_PAGE_ON_APPEND.raw,
                                    external = (loadAppendError.error as FailureError).failure,
                                ),
                            )
                        }
                    } else {
                        LaunchedEffect(Unit) {
                            viewModel.handleErrorData(
                                CombinedErrorData(
                                    internal = FriendError.FRIENDS_LIST_APPEND_UNKNOWN.raw,
                                    external = Resource.Failure(null, 0),
                                ),
                            )
                        }
                    }
                }
            }
        }

        // The weighted spacer pushes the smaller indicator to the bottom edge of the Box, and the
        // Box's TopCenter alignment centers the narrow column horizontally over the list.
        if (loadState.append is LoadState.Loading) {
            // Progress indicator at the bottom while the next page loads
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.weight(1f))
                ClientsProgressIndicator(size = 36.dp, padding = 0.dp)
            }
        }
    }
}
