/*
 * Draws the header row of a ranked friends list: labels for rank, avatar, name and points, then a
 * tappable question-mark icon that calls the supplied callback. The rank and avatar labels take
 * fixed widths from UserWithRankPlaceConstants, and a weighted spacer pushes the points group to
 * the trailing edge. HeadlineText gives every label the same colour and type style.
 */
package co.lorralor.pointsavatar.user.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.view.SeparatorView
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette
import co.lorralor.pointsavatar.user.model.UserWithRankPlaceConstants

/**
 * questionMarkButtonPressed runs on each tap of the icon and is the only input this header
 * handles.
 */
@Composable
fun RankListHeadlineView(
    questionMarkButtonPressed: () -> Unit,
) {
    val context = LocalContext.current
    Column {
        HorizontalDivider(color = MaterialTheme.clientColorsPalette.base100)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.Transparent)
                .padding(vertical = Paddings.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The width comes from UserWithRankPlaceConstants, not from the text length, so the
            // centred label sits in the middle of a fixed column.
            HeadlineText(
                text = context.resources.getString(R.string.friends_column_label_rank),
                modifier = Modifier
                    .width(UserWithRankPlaceConstants.rankPlaceColumnWidth),
            )
            HeadlineText(
                text = context.resources.getString(R.string.friends_column_label_avatar),
                modifier = Modifier
                    .width(UserWithRankPlaceConstants.avatarColumnWidth),
            )
            Spacer(modifier = Modifier.width(Paddings.medium))
            // The name label has no width modifier, so it only takes the width of its text; Start
            // alignment therefore barely matters unless the text wraps.
            HeadlineText(
                text = context.resources.getString(R.string.friends_column_label_name),
                textAlign = TextAlign.Start,
            )
            // The weighted spacer takes all width left after the other children are measured,
            // which pushes the points group to the end; on a narrow screen it can shrink to zero.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier.padding(end = Paddings.medium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                HeadlineText(
                    text = context.resources.getString(R.string.friends_column_label_points),
                    modifier = Modifier.padding(start = Paddings.small),
                )
                Spacer(modifier = Modifier.width(Paddings.xSmall))
                // Only the icon is clickable, so the tap area is just the painter's drawn size and
                // not the whole points label.
                Icon(
                    painter = painterResource(R.drawable.question_mark_circle_young),
                    contentDescription = null,
                    modifier = Modifier.clickable { questionMarkButtonPressed() },
                    tint = MaterialTheme.clientColorsPalette.brandYoungPlum,
                )
            }
        }
        SeparatorView()
    }
}

/**
 * The text is centred by default, and only the name label overrides this with Start.
 */
@Composable
private fun HeadlineText(
    text: String,
    textAlign: TextAlign = TextAlign.Center,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.clientColorsPalette.brandYoungPlum,
        textAlign = textAlign,
        style = MaterialTheme.typography.labelMedium,
    )
}
