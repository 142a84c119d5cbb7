/*
 * Draws one podium column. A crown sits on top, and below it is a podium block whose height
 * depends on the place, with the points and a place label laid over that block. Every size is
 * derived from the given width and the ratios on PodiumPlace, so places drawn at equal widths
 * differ only by those ratios. The preview renders each setup from a provider inside the app
 * theme.
 */
package co.lorralor.pointsavatar.rank.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex

import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.view.preview.PodiumPlacePreviewProvider
import co.lorralor.pointsavatar.common.view.preview.PodiumPlacePreviewSetup
import co.lorralor.pointsavatar.ui.theme.AvatarWithPointsSystemTheme
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette
import androidx.compose.ui.unit.times

/**
 * The caller supplies the width, and this view sizes its children from it. The height is not
 * passed in but follows from the place's heightWidthRatio.
 */
@Composable
fun PodiumPlaceView(
    podiumPlace: PodiumPlace,
    width: Dp,
    points: Int
) {
    // One tenth of the width serves as the unit for crown padding and the block's corner radius.
    // For example, a width of 100dp gives 10dp.
    val widthRatio = width / 10f
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .width(width),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With a width of 100dp, FIRST gets 10dp of horizontal padding per side and SECOND or
        // THIRD get 13dp, so lower places show a narrower crown. The vertical padding is 5dp.
        // zIndex 1f draws the crown above its sibling Box where they overlap.
        Image(
            painter = painterResource(podiumPlace.topImage),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = widthRatio * podiumPlace.crownHorizontalMarginRatio, vertical = widthRatio / 2)
                .zIndex(1f),
            contentScale = ContentScale.Fit
        )
        // Children of the Box stack in order, so the text column declared after the podium image
        // is drawn on top of it.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopCenter
        ) {
            // The height is heightWidthRatio times the width. At 100dp, FIRST is about 128.4dp
            // tall, SECOND is 100dp and THIRD is 75dp. Crop fills that box without leaving gaps.
            Image(
                painter = painterResource(R.drawable.podium_place),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(podiumPlace.heightWidthRatio * width)
                    .clip(RoundedCornerShape(widthRatio)),
                contentScale = ContentScale.Crop
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Paddings.small),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = points.toString(),
                    color = MaterialTheme.clientColorsPalette.brandYoungPlumFixed,
                    style = MaterialTheme.typography.titleLarge,
                )
                // The label is built from the place number, a dot and the localized string read
                // from resources. It is limited to one line and ellipsized so narrow columns do
                // not wrap.
                Text(
                    text = "${podiumPlace.rawValue}. " + context.resources.getString(R.string.rank_podium_place),
                    modifier = Modifier.padding(top = Paddings.xSmall),
                    color = MaterialTheme.clientColorsPalette.brandYoungPlumFixed,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

/**
 * Compose tooling renders one preview for each setup the provider yields. Each one is wrapped in
 * the app theme so that clientColorsPalette and typography resolve.
 */
@Preview
@Composable
fun PodiumPlacePreview(
    @PreviewParameter(PodiumPlacePreviewProvider::class) setup: PodiumPlacePreviewSetup
) {
    AvatarWithPointsSystemTheme {
        PodiumPlaceView(
            podiumPlace = setup.podiumPlace,
            width = setup.width,
            points = setup.points
        )
    }
}
