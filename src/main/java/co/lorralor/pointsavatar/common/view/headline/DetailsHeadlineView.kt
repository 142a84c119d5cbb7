/*
 * Draws a full-width header bar with a shadow, a background colour and padding. It holds an
 * optional back icon followed by the title text. The back icon appears only when a click callback
 * is given, and tapping it invokes that callback. The preview renders the bar inside the app
 * theme.
 */
package co.lorralor.pointsavatar.common.view.headline

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.composable.shadowWithClipIntersect
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.ui.theme.AvatarWithPointsSystemTheme
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

@Composable
fun DetailsHeadlineView(
    text: String,
    backgroundColor: Color = MaterialTheme.clientColorsPalette.base01Elevation,
    elevation: Dp = 8.dp,
    onBackClick: (() -> Unit)? = null
) {
    // Background comes after the shadow modifier and before padding, so the colour fills the
    // padded area and the padding insets only the icon and title.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .shadowWithClipIntersect(elevation, RectangleShape)
            .background(backgroundColor)
            .padding(Paddings.medium, Paddings.medium),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null callback the icon is omitted, but the title keeps its own start padding. It
        // is then indented by Paddings.medium twice: once from the row and once from the text.
        if(onBackClick != null) {
            Icon(
                painter = painterResource(id = R.drawable.back_icon),
                contentDescription = "Quit screen",
                modifier = Modifier
                    .size(16.dp)
                    .clickable { onBackClick() },
                tint = MaterialTheme.clientColorsPalette.brandYoungPlum
            )
        }

        Text(
            text = text,
            modifier = Modifier.padding(start = Paddings.medium),
            color = MaterialTheme.clientColorsPalette.base700,
            style = MaterialTheme.typography.titleMedium
        )

        // The weighted spacer takes whatever width the icon and title leave over, at the end of
        // the row.
        Spacer(Modifier.weight(1f))
    }
}

@Preview
@Composable
fun DetailsHeadlinePreview() {
    AvatarWithPointsSystemTheme {
        // A non-null callback is passed so the preview shows the back icon as well as the title.
        DetailsHeadlineView("Title", onBackClick = {})
    }
}
