/*
 * Renders a bottom-sheet section for checked-in users: a one-line title above a horizontally
 * scrolling row with one CheckedInUserCell per UserModel in pinData. Clicks on a cell go straight
 * to onUserProfileClick. The composable keeps no state of its own; what it shows depends only on
 * its two parameters.
 */
package co.lorralor.pointsavatar.map.view

import android.content.res.Resources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.model.user.UserDetailsModel
import co.lorralor.pointsavatar.common.model.user.UserModel
import co.lorralor.pointsavatar.ui.theme.AvatarWithPointsSystemTheme
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

@Composable
fun MapBottomSheetCheckedInUsersView(
    pinData: List<UserModel>,
    onUserProfileClick: (UserDetailsModel) -> Unit
) {
    // The title text comes from the Resources of the composition's current Context.
    val context = LocalContext.current
    val resources: Resources = context.resources

    Column(
        Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Paddings.medium),
        horizontalAlignment = Alignment.Start
    ) {

        // softWrap false with maxLines 1 and Ellipsis keeps a long title on a single line and cuts
        // it off with an ellipsis.
        Text(
            text = resources.getString(R.string.map_bottomsheet_checkedin_users),
            color = MaterialTheme.clientColorsPalette.mainOnBackgroundColor,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium,
        )
        // LazyRow composes only the cells that are visible, so a long pinData list does not build
        // every cell at once.
        LazyRow(
            Modifier
                .padding(bottom = Paddings.xLarge),
            contentPadding = PaddingValues(Paddings.xSmall),
            horizontalArrangement = Arrangement.spacedBy(Paddings.small),
        ) {
            // Cells follow list order. If pinData is empty, the row is blank but the title still
            // shows.
            items(pinData) { model ->
                CheckedInUserCell(userModel = model, elevation = 2.dp, onUserProfileClick = onUserProfileClick)
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun MapBottomSheetCheckedInUsersPreview() {
    AvatarWithPointsSystemTheme {
    }

}
