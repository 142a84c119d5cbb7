/*
 * Draws one ranking row for a user: rank place, a tappable avatar that may carry a podium badge,
 * nick and total points, with a separator underneath. The rank, avatar and points cells take fixed
 * widths from UserWithRankPlaceConstants, while the nick takes whatever width is left, so the
 * columns line up from row to row. Every text cell goes through the private UserLabel, which gives
 * them one theme color and body style.
 */
package co.lorralor.pointsavatar.user.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.model.user.UserModel
import co.lorralor.pointsavatar.common.view.SeparatorView
import co.lorralor.pointsavatar.common.view.circle.MultiStrokeCircleThumbnailView
import co.lorralor.pointsavatar.map.viewmodel.GlideImageType
import co.lorralor.pointsavatar.rank.view.PodiumPlace
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette
import co.lorralor.pointsavatar.user.model.UserWithRankPlaceConstants

@Composable
fun UserWithRankPlaceCellView(
    data: UserModel,
    iconTouched: () -> Unit
) {
    // Read once because it sets both the thumbnail size and the badge size below.
    val avatarColumnWidth: Dp = UserWithRankPlaceConstants.avatarColumnWidth
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = UserWithRankPlaceConstants.rowVerticalPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Paddings.none)
        ) {
            // A fixed width keeps rank numbers centered in the same column whether the place has
            // one digit or three.
            UserLabel(data.rankingPlace.toString(), textAlign = TextAlign.Center, modifier = Modifier.width(UserWithRankPlaceConstants.rankPlaceColumnWidth))
            // Only the avatar area reacts to taps, not the whole row; the Box stacks the badge
            // over the thumbnail, anchored at its top center.
            Box(modifier = Modifier.clickable { iconTouched() }, contentAlignment = Alignment.TopCenter) {
                MultiStrokeCircleThumbnailView(
                    data.avatarUrlsToImages?.imageSmallUrl, null,
                    avatarColumnWidth, GlideImageType.FRIENDS_VIEW
                )
                // Podium badge drawn above the avatar for top-ranked places
                data.rankingPlace?.let { place ->
                    PodiumPlace.fromIntValue(place)?.let { pp ->
                        Column {
                            // The badge is 0.7 of the avatar width (a 48dp avatar gives a 33.6dp
                            // badge) and is shifted up by twice the row's vertical padding. Offset
                            // moves only where it is drawn, so the row does not grow taller.
                            androidx.compose.foundation.Image(
                                painter = painterResource(id = pp.topImage), contentDescription = null,
                                modifier = Modifier
                                    .size(avatarColumnWidth * 0.7f)
                                    .offset(y = UserWithRankPlaceConstants.rowVerticalPadding * -2.0f),
                                contentScale = ContentScale.Fit
                            )
                            Spacer(Modifier.weight(1f))
                        }
                    }
                }
            }
            // With weight(1f) the nick fills the width left after the three fixed columns, and the
            // start padding keeps it clear of the avatar.
            UserLabel(
                data.nick, modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(start = Paddings.medium))
            // Fixed width, centered, so point totals line up down the list.
            UserLabel(
                data.totalPointsGained.toString(), textAlign = TextAlign.Center,
                modifier = Modifier.width(UserWithRankPlaceConstants.pointsColumnWidth))
        }
        // Drawn under every row, including the last one.
        SeparatorView()
    }
}

/**
 * Callers override textAlign for the centered numeric columns and pass their own width or weight
 * through modifier.
 */
@Composable
private fun UserLabel(
    text: String, textAlign: TextAlign = TextAlign.Start,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.clientColorsPalette.mainOnBackgroundColor,
        textAlign = textAlign,
        style = MaterialTheme.typography.bodyMedium)
}
