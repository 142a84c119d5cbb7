package co.lorralor.pointsavatar.common.view.button

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.view.preview.BooleanPreviewParameterProvider
import co.lorralor.pointsavatar.ui.theme.AvatarWithPointsSystemTheme
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

/**
 *
 * Gradient button
 *
 * @param text text shown on button
 * @param shape shape of this button
 * @param isEnabled whether the button is enabled or not
 * @param style style attached to text
 * @param onClick what to do when button is clicked
 */
@Composable
fun ClientsGradientButton(
    text: String,
    shape: Shape = CircleShape,
    isEnabled: Boolean = true,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    onClick: () -> Unit = {},
) {
    // When disabled, both stops are the same color, so the background is a flat fill drawn through
    // the same gradient path.
    val colors = listOf(
        if (isEnabled) {
            MaterialTheme.clientColorsPalette.mainGradient1
        } else {
            MaterialTheme.clientColorsPalette.base100
        },
        if (isEnabled) {
            MaterialTheme.clientColorsPalette.mainGradient3
        } else {
            MaterialTheme.clientColorsPalette.base100
        },
    )
    // The content color changes with the enabled state so it stays readable on each background.
    val onColor = if (isEnabled) {
        MaterialTheme.clientColorsPalette.mainOnColorBackground
    } else {
        MaterialTheme.clientColorsPalette.base450
    }

    CustomBackgroundButton(
        text = text,
        modifier = Modifier.angledGradientBackground(colors),
        shape = shape,
        isEnabled = isEnabled,
        style = style,
        color = onColor,
        onClick = onClick,
    )
}

/**
 * A button that can have a custom solid color background
 * @param text text shown on button
 * @param modifier modifier applied to button
 * @param contentModifier modifier applied to content
 * @param leadingIconRes id of leading icon
 * @param trailingIconRes id of trailing icon
 * @param shape shape of this button
 * @param isEnabled whether the button is enabled or not
 * @param style style attached to text
 * @param color color used for the content
 * @param elevation elevation of the button
 * @param isLoading whether the button is in a loading state
 * @param onClick what to do when button is clicked
 */
@Composable
fun CustomBackgroundButton(
    text: String,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
    leadingIconRes: Int? = null,
    trailingIconRes: Int? = null,
    shape: Shape = CircleShape,
    isEnabled: Boolean = true,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    color: Color,
    elevation: Dp = Paddings.smallPlus,
    isLoading: Boolean = false,
    onClick: () -> Unit = {}
) {
    RawCustomButtonView(
        text = text,
        modifier = modifier,
        extraModifier = contentModifier,
        startIconRes = leadingIconRes,
        endIconRes = trailingIconRes,
        shape = shape,
        style = style,
        color = color,
        padding = elevation,
        topPadding = isLoading,
        enabled = isEnabled,
        onClick = { onClick() }
    )
}

/**
 * Converts sp to dp
 * @param textSize [TextUnit]
 */
@Composable
fun spToDp(textSize: TextUnit): Dp {
    return with(LocalDensity.current) {
        (textSize.value * fontScale).dp
    }
}

/**
 * Calculates the angle that's need for the gradient to be at an angle from the top left of screen to bottom right
 * Uses tangent from trigonometry
 * @param width of view
 * @param height of view
 * @return angle in degrees
 */
private fun calculateAngleInDegrees(width: Float, height: Float): Double {
    // Width 300 and height 100 give about 18.43 degrees.
    return atan(height.toDouble() / width) / PI * 180
}

/**
 * Adds an angled gradient from the top left to bottom right of the container
 * @param colors list of colors that should be interpolated over the gradient
 * @return [Modifier]
 */
fun Modifier.angledGradientBackground(colors: List<Color>) =
    then(drawBehind {
        val width = this@drawBehind.size.width
        val height = this@drawBehind.size.height

        val angleRad = atan2(height.toDouble(), width.toDouble()).toFloat()
        // A zero width or height makes the angle exactly 0 or 90 degrees, so nothing is drawn and
        // the divisions below never see a zero size.
        if (angleRad == 0f || angleRad == (PI / 2).toFloat()) {
            return@drawBehind
        }

        // For positive sizes this stays strictly between 0 and 90 degrees, and gradientAngle
        // equals 90 degrees minus angleRad. A 300x100 view gives about 71.57 degrees.
        val angle = (90f - calculateAngleInDegrees(this.size.width, this.size.height).toFloat()) % 360
        val correctedAngle = if (angle < 0) angle + 360 else angle
        val gradientAngle = (correctedAngle * PI / 180).toFloat()

        // Length of the gradient line through the center, depending on which edge it hits
        val x: Float = when (gradientAngle) {
            in 0f..angleRad -> width / cos(gradientAngle)
            in (2 * PI - angleRad)..2 * PI -> width / cos(gradientAngle)
            in angleRad..(PI - angleRad).toFloat() -> {
                // A view wider than tall puts gradientAngle in this range, so the line meets the
                // top and bottom edges. For 300x100 the length is 100 / 0.9487, about 105.4, with
                // start (133.3, 0) and end (166.7, 100).
                height / sin(gradientAngle)
            }
            in PI - angleRad..PI + angleRad -> {
                -width / cos(gradientAngle)
            }
            in PI + angleRad..(2 * PI - angleRad) -> {
                -height / sin(gradientAngle)
            }
            else -> {
                hypot(width.toDouble(), height.toDouble()).toFloat()
            }
        }

        // Start and end sit half the line length either side of the center along gradientAngle. A
        // 100x100 view gives a line of about 141.4, so the gradient runs from (0, 0) to (100,
        // 100), corner to corner.
        val sliceX = x * cos(gradientAngle) / 2
        val sliceY = x * sin(gradientAngle) / 2
        val offsetX = center.x - sliceX
        val offsetY = center.y - sliceY

        val endOffsetX = center.x + sliceX
        val endOffsetY = center.y + sliceY

        // The rectangle covers the whole size, and pixels past either end of the gradient line
        // take the nearest end color.
        drawRect(
            brush = Brush.linearGradient(
                colors = colors,
                start = Offset(
                    x = offsetX,
                    y = offsetY
                ),
                end = Offset(
                    x = endOffsetX,
                    y = endOffsetY
                ),
            ),
            size = size
        )
    })

@Preview
@Composable
fun ClientsGradientButtonPreview(
    @PreviewParameter(BooleanPreviewParameterProvider::class) isEnabled: Boolean
) {
    AvatarWithPointsSystemTheme {
        ClientsGradientButton(
            text = LocalContext.current.resources.getString(R.string.map_bottomsheet_play_in_ar),
            isEnabled = isEnabled,
            onClick = {}
        )
    }
}
