/*
 * Draws an onboarding-style guide bubble: a rounded box with a header, body text, an "n/m" step
 * counter, an optional skip link and a next/ready button. When triangleOnTop is set, a small
 * triangle pointer is drawn above the bubble in the same background colour. The pointer's
 * horizontal position comes from the caller's pixel offset. Both taps go straight to the caller's
 * callbacks, so the caller owns all step state and decides what each tap does.
 */
package co.lorralor.pointsavatar.common.view

import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.constants.Corners
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.view.button.BrandedButton
import co.lorralor.pointsavatar.common.view.button.ButtonBrandType
import co.lorralor.pointsavatar.common.view.button.ButtonWidthType
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

@Composable
fun MessageBoxWithTriangle(
    triangleOnTop: Boolean,
    triangleOffset: Float,
    currentStep: Int,
    totalSteps: Int,
    onNextClick: () -> Unit,
    onSkipClick: () -> Unit,
    headerText: String,
    bodyText: String
) {
    // Fixed distance in pixels, not dp, that is added to triangleOffset before the pixel-to-dp
    // conversion.
    val triDelta = 35
    // Vertical nudge for the pointer. offset() moves only the drawing, not the layout, so the
    // triangle is drawn 5dp lower and overlaps the top of the bubble, which has no top padding,
    // hiding any seam.
    val yOff = 5.dp
    val triSize = 30.dp
    val offsetPercentages = listOf(0.28f, 0.5f, 0.69f)
    val context = LocalContext.current
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val density = LocalDensity.current

    // Caller offset plus triDelta, in pixels, converted to dp with the current density. For
    // example, a triangleOffset of 100f at density 2.5 gives 135px, which is 54dp.
    val xOff: Dp = with(density) { (triDelta + triangleOffset).toDp() }

    // For the top case, the path runs from the top-centre apex to the bottom-right and bottom-left
    // corners, so the pointer's point faces up toward whatever it marks.
    val triangleShape = GenericShape { size, _ ->
        if (triangleOnTop) {
            moveTo(size.width / 2, 0f)
            lineTo(size.width, size.height)
            lineTo(0f, size.height)
        } else {
            moveTo(0f, 0f)
            lineTo(size.width, 0f)
            lineTo(size.width / 2, size.height)
        }
        close()
    }

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (triangleOnTop) {
            // fillMaxWidth followed by wrapContentSize(CenterStart) pins the 30×15dp triangle to
            // the left edge, so xOff is measured from the Column's start rather than from its
            // centre. clip is placed before background so the colour is painted only inside the
            // triangle.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(align = Alignment.CenterStart)
                    .offset(xOff, y = (yOff * 1))
                    .size(width = triSize, height = triSize/2)
                    .clip(triangleShape)
                    .background(MaterialTheme.clientColorsPalette.backgroundGuide)
            )
        }

        // The padding comes before clip and background, so the rounded coloured area is inset from
        // the sides and leaves an uncoloured gap below. The pointer gets no such inset, so its x
        // position ignores this horizontal padding.
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Paddings.medium)
            .padding(bottom = Paddings.medium)
            .clip(RoundedCornerShape(Corners.big))
            .background(MaterialTheme.clientColorsPalette.backgroundGuide)
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = Paddings.medium)
                    .padding(top = Paddings.medium),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = headerText,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.clientColorsPalette.mainOnColorBackground,
                    style = MaterialTheme.typography.titleMedium
                )

                Text(
                    text = bodyText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Paddings.small),
                    color = MaterialTheme.clientColorsPalette.mainOnColorBackground,
                    style = MaterialTheme.typography.bodyLarge.copy(
                            fontWeight = FontWeight.Light
                        )
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = Paddings.xSmall),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Prints the raw values with no bounds check; a currentStep of 2 with a
                    // totalSteps of 5 shows "2/5".
                    Text(
                        text = "$currentStep/$totalSteps",
                        color = MaterialTheme.clientColorsPalette.mainOnColorBackground,
                        style = MaterialTheme.typography.bodyMedium,
                    )

                    // This inner row fills whatever width the counter leaves inside the
                    // SpaceBetween row, and End pushes the skip link and button to the right edge.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The skip link appears on every step except the one where currentStep
                        // equals totalSteps. On that step a Spacer of Paddings.medium is shown in
                        // its place.
                        if (currentStep != totalSteps) {
                            Text(
                                text = context.resources
                                    .getString(R.string.message_box_with_triangle_skip),
                                modifier = Modifier
                                    .clickable { onSkipClick() }
                                    .padding(end = Paddings.small),
                                color = MaterialTheme.clientColorsPalette.mainOnColorBackground,
                                style = MaterialTheme.typography.bodyMedium,
                                textDecoration = TextDecoration.Underline,
                            )
                        }
                        else {
                            Spacer(modifier = Modifier.size(Paddings.medium))
                        }

                        // Uses the same equality test as the skip link to choose between the
                        // "ready" and "next" labels.
                        BrandedButton(
                            text = if (currentStep == totalSteps) context.resources
                                .getString(R.string.message_box_with_triangle_ready)
                            else context.resources
                                .getString(R.string.message_box_with_triangle_next),
                            type = ButtonBrandType.SECONDARY,
                            widthType = ButtonWidthType.CONTENT_SIZE
                        ) {
                            // The same callback fires for both labels, so telling "finish" from
                            // "advance" is left to the caller, which can compare its own step
                            // values.
                            onNextClick()
                        }
                    }
                }
            }
        }
    }
}
