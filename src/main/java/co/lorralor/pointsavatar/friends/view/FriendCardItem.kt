/*
 * Draws one friends-list row from a paging list: a Box stacks an actions row beneath a draggable
 * friend card, and both pass user actions to FriendsListViewModel. FriendsListViewItem wraps the
 * current list of revealed card ids in a State and builds a FriendCardItem. Its invoke looks up
 * the friend at the index and uses that State to decide whether the card is shown expanded.
 */
package co.lorralor.pointsavatar.friends.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import co.lorralor.pointsavatar.common.model.user.UserDetailsModel
import co.lorralor.pointsavatar.common.model.user.UserModel
import co.lorralor.pointsavatar.common.model.user.UserStatus
import co.lorralor.pointsavatar.friends.viewModel.FriendsListViewModel
import co.lorralor.pointsavatar.user.model.UserWithRankPlaceConstants

internal class FriendCardItem(
    private val friendsPagingItems: LazyPagingItems<UserModel>,
    private val viewModel: FriendsListViewModel,
    private val onUserProfileClick: (UserDetailsModel) -> Unit,
    private val revealedCardIds: State<List<Long>>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // A null item, such as a placeholder not yet loaded, draws nothing for this row.
        friendsPagingItems[index]?.let { friend ->
            Box(modifier = Modifier.fillMaxWidth()) {
                // Composed first, so the card composed after it in the Box is drawn on top. Its
                // size is the avatar column width plus the vertical padding on both sides.
                FriendActionsRow(
                    viewModel,
                    size = UserWithRankPlaceConstants.avatarColumnWidth + UserWithRankPlaceConstants.rowVerticalPadding * 2,
                    onDelete = {
                        viewModel.deleteFriendFromList(
                            friend.id
                        )
                    }
                )
                // The expanded state comes from the id list, not from the card. A profile click
                // passes the user on with FRIEND status and a callback that refreshes the paging
                // list.
                DraggableFriendCard(
                    friend,
                    isExpanded = friend.id in revealedCardIds.value,
                    cardOffset = DraggableFriendCardSizes.CARD_OFFSET,
                    onExpand = { viewModel.onItemExpanded(friend.id) },
                    onCollapse = { viewModel.onItemCollapsed(friend.id) },
                    onUserProfileClick = {
                        onUserProfileClick(
                            UserDetailsModel(
                                user = it,
                                userStatus = UserStatus.FRIEND,
                                refreshNeeded = {
                                    friendsPagingItems.refresh()
                                },
                            )
                        )
                    }
                )
            }
        }
    }
}

/**
 * One row of the friends list: the friend at [index] drawn by a FriendCardItem.
 */
@Composable
internal fun LazyItemScope.FriendsListViewItem(
    index: Int,
    friendsPagingItems: LazyPagingItems<UserModel>,
    viewModel: FriendsListViewModel,
    onUserProfileClick: (UserDetailsModel) -> Unit,
    revealedCardIds: List<Long>,
) {
    // Keeps the newest list in a State that persists across recompositions, so the item reads the
    // current ids through value.
    val revealed = rememberUpdatedState(revealedCardIds)
    with(FriendCardItem(friendsPagingItems, viewModel, onUserProfileClick, revealed)) { invoke(index) }
}
