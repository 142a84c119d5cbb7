package co.lorralor.pointsavatar.common.view.circle

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.lorralor.pointsavatar.R

/**
 * Indicate that the client needs to wait for something.
 * The default variant is the rotating rainbow loader.
 *
 * @param size the size of the indicator
 * @param padding the padding of the indicator
 * @param fixedHorizontal the flag to tell if you need a fixed horizontal padding of 10dp
 * @param strokeFactor the fraction of the size used as stroke width in the drawn circle.
 * @param color the color of the drawn circle.
 * @param variant the type of the progress indicator
 */
@Composable
fun ClientsProgressIndicator(
    size: Dp,
    padding: Dp = 0.dp,
    fixedHorizontal: Boolean = false,
    strokeFactor : Float =0.1f,
    color : Color = Color.Red,
    variant: ProgressIndicatorVariant = ProgressIndicatorVariant.RAINBOW,
) {

    // fixedHorizontal replaces only the horizontal padding; vertical padding still uses padding.
    val horizontal = if (fixedHorizontal) 10.dp else padding
    when (variant) {
        ProgressIndicatorVariant.DRAWN_CIRCLE -> {
            // Padding comes after size, so it shrinks the drawn ring inside the fixed size. With
            // size 40.dp and the default 0.1f, the stroke is 4.dp.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(size)
                    .padding(horizontal = horizontal, vertical = padding),
                color = color,
                strokeWidth = size * strokeFactor
            )
        }
        // Only this variant ignores color and strokeFactor; the look comes entirely from the
        // drawable.
        ProgressIndicatorVariant.RAINBOW -> {
            val infiniteTransition = rememberInfiniteTransition()
            // Linear easing from 0 to 360 over 1500 ms gives a steady 240 degrees per second.
            // Because 360 equals 0, the restart shows no jump.
            val angle by infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 360f,
                animationSpec = infiniteRepeatable(
                    animation = tween(1500, easing = LinearEasing),
                )
            )
            // Rotation is applied after the symmetric padding, so the image still spins around its
            // own center.
            Image(
                painter = painterResource(id = R.drawable.rainbow_loader),
                contentDescription = "rainbow_loader",
                modifier = Modifier
                    .size(size)
                    .padding(horizontal = horizontal, vertical = padding)
                    .rotate(angle),
                contentScale = ContentScale.Fit
            )
        }
    }
}
