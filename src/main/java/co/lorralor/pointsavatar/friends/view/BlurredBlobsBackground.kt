/*
 * Paints a full-size background of full-width horizontal bands stacked from the top: a yellow bar,
 * a strip fading from yellow to light orange, a light orange bar, a strip fading from light orange
 * to warm pink, and a warm pink bar. The bands are not laid out one after another. Each band is
 * placed by an explicit y offset, worked out from the heights of the bands above it. Below the
 * last band, the outer box's light orange background fills the rest of the area.
 */
package co.lorralor.pointsavatar.friends.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

import co.lorralor.pointsavatar.common.constants.Corners
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

/**
 * Takes no parameters and reads every color from MaterialTheme.clientColorsPalette, so the bands
 * follow whichever theme is in scope.
 */
@Composable
fun BlurredBlobsBackground() {
    // Dimensions for the "blobs"
    val lightOrangeHeight1 = 80.dp
    // The gradient strips use these two values as their heights, so each value also sets the gap
    // between the solid bars on either side of its strip.
    val paddingVertical1 = 15.dp
    val lightOrangeHeight2 = 55.dp
    val paddingVertical2 = 15.dp
    val warmPinkHeight = 55.dp

    // Positions
    val lightOrangeY1 = 0.dp
    // Each start position is the previous band's start plus its height. With the values above,
    // yellow spans 0–80 dp and the first gradient strip spans 80–95 dp.
    val yellowBottomY = lightOrangeY1 + lightOrangeHeight1
    // Evaluates to 80 + 15 = 95 dp, so the light orange bar spans 95–150 dp.
    val lightOrangeY2 = yellowBottomY + paddingVertical1

    // Children of this Box all start at its top edge, so any band without an offset would be drawn
    // over the yellow bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.clientColorsPalette.brandYoungLightOrange)
    ) {
        // Top yellow-ish bar
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(lightOrangeHeight1)
                .background(color = MaterialTheme.clientColorsPalette.brandYoungYellow),
        )

        // Gradient from yellow to light orange
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(paddingVertical1)
                .offset(y = yellowBottomY)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            MaterialTheme.clientColorsPalette.brandYoungYellow,
                            MaterialTheme.clientColorsPalette.brandYoungLightOrange
                        )
                    )
                )
                .clip(
                    RoundedCornerShape(
                        bottomEnd = 20.dp,
                        bottomStart = Corners.big
                    )
                ),
        )

        // Plain, solid-colored light orange box
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(lightOrangeHeight2)
                .offset(y = lightOrangeY2)
                .background(
                    color = MaterialTheme.clientColorsPalette.brandYoungLightOrange
                )
        )
        // Evaluates to 95 + 55 = 150 dp. The second gradient strip then spans 150–165 dp and the
        // pink bar spans 165–220 dp.
        val pinkTopY = lightOrangeY2 + lightOrangeHeight2

        // Gradient from light orange to warm pink, continuing the box above
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(paddingVertical2)
                .offset(y = pinkTopY)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            MaterialTheme.clientColorsPalette.brandYoungLightOrange,
                            MaterialTheme.clientColorsPalette.brandYoungWarmPink
                        )
                    )
                )
                .clip(
                    RoundedCornerShape(
                        bottomEnd = 20.dp,
                        bottomStart = Corners.big
                    )
                ),
        )

        // Bottom pinkish bar
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(warmPinkHeight)
                .offset(y = pinkTopY + paddingVertical2)
                .background(color = MaterialTheme.clientColorsPalette.brandYoungWarmPink)
        )
    }
}
