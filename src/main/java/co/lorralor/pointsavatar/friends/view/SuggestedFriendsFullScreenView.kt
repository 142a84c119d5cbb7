/*
 * Shows a full-screen list of suggested or searched users, backed by a paging flow from
 * SuggestedFriendsViewModel. Text typed in the search field goes to setSearch. The view model's
 * paging results are collected as lazy paging items, and their load state chooses what is shown:
 * spinners, the list, empty-state messages, a check-in hint or a retry error view. Refresh and
 * append errors are also passed to the view model's handleErrorData from LaunchedEffect blocks.
 * Row clicks open a profile through onUserProfileClick, and suggested rows attach a callback that
 * reloads the paging data.
 */
package co.lorralor.pointsavatar.friends.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems

import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.constants.Margins
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.model.error.CombinedErrorData
import co.lorralor.pointsavatar.common.model.error.FailureError
import co.lorralor.pointsavatar.common.model.error.UniqueGameApiErrorCode
import co.lorralor.pointsavatar.common.model.user.UserDetailsModel
import co.lorralor.pointsavatar.common.model.user.UserStatus
import co.lorralor.pointsavatar.common.view.AvatarModuleTextfieldWithOverlay
import co.lorralor.pointsavatar.common.view.circle.ClientsProgressIndicator
import co.lorralor.pointsavatar.common.view.error.DefaultErrorStateView
import co.lorralor.pointsavatar.common.view.headline.DetailsHeadlineView
import co.lorralor.pointsavatar.friends.model.FriendError
import co.lorralor.pointsavatar.friends.viewModel.SuggestedFriendsViewModel
import co.lorralor.pointsavatar.friends.viewModel.TypeOfUsersDisplayed
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

/**
 * Composable entry point for the screen. Of safeMarginPaddingValues only the top padding is read,
 * so the bottom inset is left to the caller. onBackClick is fired from the header, and
 * onUserProfileClick receives a UserDetailsModel built from the tapped row.
 */
@Composable
fun SuggestedFriendsFullScreenView(
    safeMarginPaddingValues: PaddingValues,
    suggestedFriendsViewModel: SuggestedFriendsViewModel,
    onBackClick: () -> Unit,
    onUserProfileClick: (UserDetailsModel) -> Unit,
) {
    // The context is used only to read string resources during composition.
    val context = LocalContext.current
    // Collected with lifecycle awareness, so search updates stop while the screen is below the
    // started state; the value fills the search field.
    val search = suggestedFriendsViewModel.search.collectAsStateWithLifecycle()
    // Reading itemCount, loadState or an index on these paging items makes this composable
    // recompose when pages load or fail.
    val lazyPotentialFriendsFromSuggestions = suggestedFriendsViewModel.potentialFriendsSearchResults.collectAsLazyPagingItems()
    // Holds the prepend, append and refresh states that every branch below checks.
    val loadState = lazyPotentialFriendsFromSuggestions.loadState
    // Also the base for avatar sizes: searched rows use 70 minus 10, so 60.dp, and suggested rows
    // use the full 70.dp.
    val loadingCircleSize = 70.dp
    // Passed as the indicator's padding argument for the large spinners.
    val loadingCircleProgressWidth = 20.dp

    // The outer column paints the elevation colour behind the inset spacer and header; the inner
    // column paints the main background behind the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.clientColorsPalette.base01Elevation),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Pushes the header below the top system inset.
        Spacer(modifier = Modifier.height(safeMarginPaddingValues.calculateTopPadding()))

        // Header title comes from resources, and the back action is forwarded unchanged.
        DetailsHeadlineView(
            context.resources.getString(R.string.friends_suggested_full_screen_header),
            onBackClick = { onBackClick() }
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.clientColorsPalette.mainBackgroundColor)
                .padding(Paddings.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The field's value comes from the view model's search state, and each change is sent
            // back through setSearch.
            AvatarModuleTextfieldWithOverlay(
                search.value,
                onQueryChanged = { text ->
                    suggestedFriendsViewModel.setSearch(
                        text
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                placeholderText = context.resources.getString(R.string.friends_find_friends),
            )

            Spacer(modifier = Modifier.height(Margins.medium))

            // The Box lets the append spinner further down sit on top of the row content instead
            // of being laid out after it.
            Box(contentAlignment = Alignment.TopCenter) {
                Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                    // Content is built only when none of the three load states is an error. For
                    // example, refresh NotLoading with append Error goes to the else branch, and
                    // the list is replaced by error content.
                    if (loadState.prepend !is LoadState.Error && loadState.append !is LoadState.Error && loadState.refresh !is LoadState.Error) {
                        // A prepend spinner is shown in addition to whatever the refresh check
                        // produces, so two spinners can appear side by side in the Row.
                        if ((loadState.prepend as? LoadState.Loading) != null) {
                            ClientsProgressIndicator(
                                size = loadingCircleSize,
                                padding = loadingCircleProgressWidth,
                                false
                            )
                        }

                        // While refresh is loading, the whole list and any empty message are
                        // replaced by one spinner.
                        if ((loadState.refresh as? LoadState.Loading) != null) {
                            ClientsProgressIndicator(
                                size = loadingCircleSize,
                                padding = loadingCircleProgressWidth,
                                false
                            )
                        } else {
                            Column(
                                modifier = Modifier.padding(
                                    horizontal = 0.dp,
                                    vertical = Paddings.small
                                ),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {

                                // The "suggested friends" heading appears only when there is at
                                // least one item and the search text is empty; the search state is
                                // read again here through a second collection.
                                if (lazyPotentialFriendsFromSuggestions.itemCount > 0 && suggestedFriendsViewModel.search.collectAsStateWithLifecycle().value.isEmpty()) {
                                    Text(
                                        modifier = Modifier.padding(bottom = Paddings.medium),
                                        text = context.resources.getString(R.string.friends_suggested_friends),
                                        color = MaterialTheme.clientColorsPalette.mainOnColorBackground,
                                        style = MaterialTheme.typography.titleMedium
                                    )
                                }

                                // Read at composition and used only in the searched empty-state
                                // title below.
                                val searchWhenResultArePresented =
                                    suggestedFriendsViewModel.copiedSearchWhenResultArriveEmpty.value

                                // With no items, the message depends on the display type. The
                                // LazyColumn after this is still emitted, but with zero rows.
                                if (lazyPotentialFriendsFromSuggestions.itemCount == 0) {
                                    when (suggestedFriendsViewModel.typeOfUsersDisplayed.value) {
                                        TypeOfUsersDisplayed.SUGGESTED -> {
                                            MessageOnEmptySuggestions(
                                                title = stringResource(R.string.friends_empty_suggested_title),
                                                message = stringResource(R.string.friends_empty_suggested_message),
                                            )
                                        }

                                        TypeOfUsersDisplayed.SEARCHED -> {
                                            // Builds the title from the resource part, a space and
                                            // the stored search text in double quotes, so a stored
                                            // search of anna ends with "anna".
                                            MessageOnEmptySuggestions(
                                                title = context.resources.getString(R.string.friends_didnt_find_search_for_title_part) + " " + '"' + searchWhenResultArePresented + '"',
                                                message = context.resources.getString(R.string.friends_didnt_find_search_for_subtitle),
                                            )
                                        }
                                    }


                                }

                                LazyColumn(modifier = Modifier.fillMaxWidth()) {

                                    // Rows are keyed by index. Indexing the paging items reports
                                    // the access to the pager, which is what lets scrolling
                                    // trigger the next page.
                                    items(lazyPotentialFriendsFromSuggestions.itemCount) { item ->
                                        val potentialFriendItem =
                                            lazyPotentialFriendsFromSuggestions[item]

                                        // Null entries (placeholders) draw no cell, but the spacer
                                        // below is still added for them.
                                        if (potentialFriendItem != null) {
                                            when (suggestedFriendsViewModel.typeOfUsersDisplayed.value) {
                                                TypeOfUsersDisplayed.SEARCHED -> {
                                                    // Searched rows get their click from this wrapping
                                                    // Box and pass a UserDetailsModel built from the
                                                    // item alone.
                                                    Box(modifier = Modifier.clickable {
                                                        onUserProfileClick(
                                                            UserDetailsModel(
                                                                potentialFriendItem,
                                                            )
                                                        )
                                                    },
                                                        contentAlignment = Alignment.TopStart,
                                                        content = {
                                                            SuggestedFriendCellView(
                                                                suggestedFriend = potentialFriendItem,
                                                                suggestedFriendsViewModel = suggestedFriendsViewModel,
                                                                avatarSize = loadingCircleSize - 10.dp,
                                                            )
                                                        })
                                                }

                                                // Suggested rows hand the click to the cell itself.
                                                // The model carries STRANGER status and a trailing
                                                // lambda that reloads the list.
                                                TypeOfUsersDisplayed.SUGGESTED -> {
                                                    SuggestedFriendCellView(
                                                        suggestedFriend = potentialFriendItem,
                                                        suggestedFriendsViewModel = suggestedFriendsViewModel,
                                                        avatarSize = loadingCircleSize,
                                                        onClick = { onClickWeakSuggestedUser ->
                                                            onUserProfileClick(
                                                                UserDetailsModel(
                                                                    onClickWeakSuggestedUser,
                                                                    userStatus = UserStatus.STRANGER,
                                                                ) {
                                                                    // Restarts paging from the first page. When it runs
                                                                    // depends on whoever receives this UserDetailsModel.
                                                                    lazyPotentialFriendsFromSuggestions.refresh()
                                                                })
                                                        },
                                                    )
                                                }
                                            }

                                        }

                                        // Added after every index, so the gap follows the last row
                                        // as well.
                                        Spacer(modifier = Modifier.height(Margins.xLarge))
                                    }

                                }
                            }
                        }
                    } else {
                        // Takes the first error in the order prepend, append, refresh. This branch
                        // is reached only when one of them is an Error, so the final hard cast
                        // runs only when refresh is the error.
                        val paginationLoadState =
                            loadState.prepend as? LoadState.Error
                                ?: loadState.append as? LoadState.Error ?: loadState.refresh as LoadState.Error

                        val paginationError = paginationLoadState.error
                        // A missing last location is shown as a check-in hint instead of an error state
                        if (paginationError is FailureError && paginationError.failure.uniqueBackendErrorCode == UniqueGameApiErrorCode.LastLocationCannotBeEmpty.raw) {
                            // Instead of an error view, this shows the suggested heading and a
                            // check-in message.
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {

                                Text(
                                    modifier = Modifier.padding(bottom = Paddings.medium),
                                    text = context.resources.getString(R.string.friends_suggested_friends),
                                    color = MaterialTheme.clientColorsPalette.mainOnColorBackground,
                                    style = MaterialTheme.typography.titleMedium
                                )


                                Text(
                                    modifier = Modifier.padding(bottom = Paddings.medium),
                                    text = context.resources.getString(R.string.friends_suggested_checkin),
                                    color = MaterialTheme.clientColorsPalette.mainOnColorBackground,
                                    style = MaterialTheme.typography.bodyMedium
                                )

                            }
                        } else {
                            // Any other error shows the default error view, whose action retries
                            // by refreshing the paging items.
                            DefaultErrorStateView(
                                horizontalPadding = 0.dp,
                                verticalPadding = Paddings.small,
                                onClick = { lazyPotentialFriendsFromSuggestions.refresh() })

                        }

                    }

                    // Report refresh and append errors to the view model
                    if (loadState.refresh is LoadState.Error) {
                        // A refresh error takes priority, so when refresh and append both fail,
                        // only the refresh error is reported.
                        val refreshError = (loadState.refresh as LoadState.Error).error
                        if (refreshError is FailureError) {
                            // Keyed on Unit, so the report runs once when this branch enters
                            // composition and again only if the branch leaves and returns. The
                            // missing-location code is skipped because the hint above already
                            // covers it.
                            LaunchedEffect(Unit) {
                                if (refreshError.failure.uniqueBackendErrorCode != UniqueGameApiErrorCode.LastLocationCannotBeEmpty.raw) {
                                    suggestedFriendsViewModel.handleErrorData(
                                        CombinedErrorData(
                                            FriendError.SUGGESTED_FRIENDS_PAGE_ON_REFRESH.raw,
                                            refreshError.failure
                                        )
                                    )
                                }
                            }
                        } else {
                            // Errors that are not FailureError are reported under the
                            // unknown-refresh code with an empty Resource.Failure.
                            LaunchedEffect(Unit) {
                                suggestedFriendsViewModel.handleErrorData(
                                    CombinedErrorData(
                                        FriendError.SUGGESTED_FRIENDS_REFRESH_UNKNOWN.raw,
                                        Resource.Failure(
                                            null,
                                            0
                                        )
                                    )
                                )
                            }
                        }
                    } else if (loadState.append is LoadState.Error) {
                        // Reached only when refresh is not an error. Append failures are reported
                        // even though the content branch above is also replaced by the error view.
                        val appendError = (loadState.append as LoadState.Error)
                        if (appendError.error is FailureError) {
                            // Same once-per-entry reporting as for refresh, but with no code
                            // filtered out.
                            LaunchedEffect(Unit) {
                                suggestedFriendsViewModel.handleErrorData(
                                    CombinedErrorData(
                                        FriendError.SUGGESTED_FRIENDS_PAGE_ON_APPEND.raw,
                                        (appendError.error as FailureError).failure
                                    )
                                )
                            }
                        } else {
                            // Non-FailureError append errors use the unknown-append code with an
                            // empty failure.
                            LaunchedEffect(Unit) {
                                suggestedFriendsViewModel.handleErrorData(
                                    CombinedErrorData(
                                        FriendError.SUGGESTED_FRIENDS_APPEND_UNKNOWN.raw,
                                        Resource.Failure(
                                            null,
                                            0
                                        )
                                    )
                                )
                            }
                        }
                    }

                }

                // Checked outside the Row, so the small spinner appears during append loading
                // whichever branch the Row shows.
                if ((loadState.append as? LoadState.Loading) != null) {
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        // The weighted spacer sits above the 36.dp spinner inside its column.
                        Spacer(modifier = Modifier.weight(1f))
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

/**
 * Stacks a title and a message, both in the brand plum colour, with medium spacing between them.
 * The caller's modifier is applied before the top padding and full width.
 */
@Composable
private fun MessageOnEmptySuggestions(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
) {
    Column(
        modifier = modifier
            .padding(top = Paddings.small)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Paddings.medium),
        horizontalAlignment = Alignment.Start
    ) {

        // The title uses titleLarge, so it stands out from the lighter body text below.
        Text(
            text = title,
            style = MaterialTheme.typography.titleLarge.copy(
                color = MaterialTheme.clientColorsPalette.brandYoungPlum
            ),
        )

        // The message uses bodyLarge with a light weight, kept in the same colour as the title.
        Text(
            text = message,
            style = MaterialTheme.typography.bodyLarge.copy(
                color = MaterialTheme.clientColorsPalette.brandYoungPlum,
                fontWeight = FontWeight.Light
            )
        )


    }
}
