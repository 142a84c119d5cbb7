/*
 * Draws an information card as a rounded, shadowed row holding a left icon and a column of text,
 * with every visual detail taken from an IconInfoViewType value. The type supplies the icon, its
 * tint and extra modifier, the background colour, a title string resource and an optional body
 * string resource. Both strings are looked up through the current context's resources, and the
 * preview feeds each provided type through the app theme.
 */
package co.lorralor.pointsavatar.map.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import co.lorralor.pointsavatar.common.constants.Corners
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.view.iconInfo.IconInfoViewType
import co.lorralor.pointsavatar.common.view.preview.IconInfoViewTypePreviewParameterProvider
import co.lorralor.pointsavatar.ui.theme.AvatarWithPointsSystemTheme
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

/**
 * The padding argument only sets the horizontal gap outside the card; vertical outer padding is
 * always zero.
 */
@Composable
fun IconInfoView(type: IconInfoViewType, padding: Dp = Paddings.medium) {
    val context = LocalContext.current
    // The same shape goes to both clip and shadow so the corners of the content and the shadow
    // match.
    val shape = RoundedCornerShape(Corners.medium)
    // Modifier order matters: the outer padding comes before the background, so that gap stays
    // unpainted, while the inner Paddings.small after the background is painted.
    Row(
        modifier = Modifier
            .padding(vertical = 0.dp, horizontal = padding)
            .clip(shape)
            .shadow(
                elevation = 6.dp,
                shape = shape,
                clip = false,
                ambientColor = MaterialTheme.clientColorsPalette.mainShadowAmbient,
                spotColor = MaterialTheme.clientColorsPalette.mainShadowSpot
            )
            .background(type.backgroundColor)
            .padding(Paddings.small),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // A null contentDescription makes accessibility services skip the icon.
        Icon(
            painter = painterResource(type.leftImage()),
            contentDescription = null,
            modifier = type.extraIconPaddingModifier, tint = type.leftIconTintColor
        )
        // weight(1f) gives the text column all the width the icon leaves, and the two padding
        // calls add small horizontal and xSmall vertical insets.
        Column(
            verticalArrangement = Arrangement.spacedBy(Paddings.small),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f)
                .padding(vertical = 0.dp, horizontal = Paddings.small)
                .padding(vertical = Paddings.xSmall, horizontal = 0.dp)
        ) {
            Text(
                text = context.resources.getString(type.titleResource),
                color = MaterialTheme.clientColorsPalette.brandYoungPlum,
                style = MaterialTheme.typography.bodyLarge,
                overflow = TextOverflow.Visible
            )
            // When bodyResource is null, only the title is shown, and the spacedBy gap is not
            // added.
            type.bodyResource?.let { body ->
                Text(
                    text = context.resources.getString(body),
                    color = MaterialTheme.clientColorsPalette.brandYoungPlum,
                    style = MaterialTheme.typography.labelLarge,
                    overflow = TextOverflow.Visible
                )
            }
        }
    }
}

/**
 * The preview renders once for each type the provider supplies.
 */
@Preview(showBackground = true)
@Composable
fun IconInfoPreview(
    @PreviewParameter(IconInfoViewTypePreviewParameterProvider::class) type: IconInfoViewType
) {
    AvatarWithPointsSystemTheme {
        IconInfoView(type = type)
    }
}
