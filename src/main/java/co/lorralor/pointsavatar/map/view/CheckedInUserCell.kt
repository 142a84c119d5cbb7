/*
 * Renders a map bottom-sheet card for one checked-in user. It stacks the avatar image, an optional
 * "was active … hours ago" line, the nick and a profile button in a fixed-width column. The card
 * has a rounded border, a shadow and a background. The only output to the caller is the click
 * callback, which receives the user wrapped in a UserDetailsModel.
 */
package co.lorralor.pointsavatar.map.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.constants.Corners
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.model.user.UserDetailsModel
import co.lorralor.pointsavatar.common.model.user.UserModel
import co.lorralor.pointsavatar.common.model.user.getHoursSinceCheckIn
import co.lorralor.pointsavatar.common.view.button.BrandedButton
import co.lorralor.pointsavatar.common.view.button.ButtonBrandType
import co.lorralor.pointsavatar.common.view.button.ButtonWidthType
import co.lorralor.pointsavatar.common.view.circle.ImageWithProgressView
import co.lorralor.pointsavatar.common.view.preview.BrandedButtonPreviewSetup
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

/**
 * The caller chooses the elevation, so the same card can be drawn flat (0.dp) or raised; with 0.dp
 * the shadow modifier draws nothing and does not clip.
 */
@Composable
fun CheckedInUserCell(userModel: UserModel,
                      elevation: Dp,
                      onUserProfileClick: (UserDetailsModel) -> Unit) {
    val context = LocalContext.current
    // Resources come from the composition's current context, so the strings follow that context's
    // locale and configuration.
    val resources = context.resources
    // One value sets both the card width and the image size, so the avatar is a square as wide as
    // the card.
    val size = 200.dp
    val shape = RoundedCornerShape(Corners.medium)

    // Modifier order matters here: shadow clips what follows to the rounded shape when elevation
    // is above zero, so the background and content take its corners. The border comes earlier in
    // the chain and is not inside that clip.
    Column(verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.width(size).border(1.dp,
            MaterialTheme.clientColorsPalette.base200, shape)
            .shadow(
                elevation,
                shape,
                ambientColor = DefaultShadowColor.copy(
                    alpha = 0.2f),
                spotColor = DefaultShadowColor.copy(
                    alpha = 0.4f))
            .background(MaterialTheme.clientColorsPalette.mainBackgroundColor)) {

        // image box
        ImageWithProgressView(
            userModel.avatarUrlsToImages?.imageMediumUrl,
            size = size,
            alignment = Alignment.TopCenter)

        // info box
        Column(verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(
                start = Paddings.medium,
                top = Paddings.small,
                end = Paddings.medium,
                bottom = Paddings.medium)) {

            // check-in time
            val hoursSinceCheckIn = userModel.lastCheckIn?.let { it.getHoursSinceCheckIn(
                ) }
            // The line is skipped entirely when lastCheckIn is null. Otherwise the text is the
            // first string, a space and then the number, e.g. 3 gives "<was active> 3<hours ago>".
            // Any space after the number must come from the second resource.
            if (hoursSinceCheckIn != null) Text(resources.getString(R.string.map_bottomsheet_was_active)
                    + " $hoursSinceCheckIn" + resources.getString(
                R.string.map_bottomsheet_hours_ago),
                color = MaterialTheme.clientColorsPalette.mainOnBackgroundColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall)

            // nick
            Text(userModel.nick,
                modifier = Modifier.padding(
                    top = Paddings.smallPlus,
                    bottom = Paddings.smallPlus),
                color = MaterialTheme.clientColorsPalette.mainOnBackgroundColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge)

            // button
            BrandedButtonPreviewSetup(false,
                ButtonWidthType.CONTENT_SIZE,
                ButtonBrandType.SECONDARY,
                R.drawable.add_icon)
            // Each click builds a fresh UserDetailsModel from the current userModel, so the
            // callback always gets the user this cell was last composed with.
            BrandedButton(LocalContext.current.resources.getString(
                R.string.map_bottomsheet_check_profile),
                ButtonBrandType.SECONDARY,
                ButtonWidthType.MAX_WIDTH,
                trailingIconResource = R.drawable.chevron_right,
                onClick = { onUserProfileClick(UserDetailsModel(userModel)) })
        }
    }
}
