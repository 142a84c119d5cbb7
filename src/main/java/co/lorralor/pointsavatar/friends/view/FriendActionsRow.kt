/*
 * Draws a full-width row on the palette's red background holding one delete icon button pushed to
 * the end, whose tap simply calls onDelete. The delete itself is left to the caller; this row only
 * mirrors the view model's deleteFriendResponse, swapping the bin image for a small progress
 * indicator while that response reports a triggered load.
 */
package co.lorralor.pointsavatar.friends.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.composable.observeAsMutableState
import co.lorralor.pointsavatar.common.model.LoadingState
import co.lorralor.pointsavatar.common.model.Resource
import co.lorralor.pointsavatar.common.view.circle.ClientsProgressIndicator
import co.lorralor.pointsavatar.friends.viewModel.FriendsListViewModel
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

@Composable
fun FriendActionsRow(
  friendsListViewModel: FriendsListViewModel,
  size: Dp,
  onDelete: () -> Unit
) = Row(
  modifier = Modifier
    .fillMaxWidth()
    .background(color = MaterialTheme.clientColorsPalette.additonalred),
  horizontalArrangement = Arrangement.End,
  verticalAlignment = Alignment.Top
) {
  // The padding comes after size, so it eats into the button's own area: with size 60 dp the icon
  // gets 45 dp of width, nudged right by 15 dp.
  IconButton(
    modifier = Modifier
      .size(size)
      .padding(start = 15.dp),
    onClick = onDelete,
  ) {
    val deleteUserResponse =
      friendsListViewModel.deleteFriendResponse.observeAsMutableState()
    // Only Loading with loadingState TRIGGERED shows the spinner; success, error, null or Loading
    // in any other state all fall back to the bin image.
    if (deleteUserResponse.value is Resource.Loading &&
      (deleteUserResponse.value as Resource.Loading).loadingState == LoadingState.TRIGGERED
    ) {
      ClientsProgressIndicator(20.dp, 0.dp)
    } else {
      Image(
        painter = painterResource(id = R.drawable.bin_friends_delete),
        contentDescription = "delete action"
      )
    }
  }
}
