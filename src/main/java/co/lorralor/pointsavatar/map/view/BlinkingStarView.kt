/*
 * Draws a star image whose opacity keeps fading in and out, with each phase given a random length.
 * A Boolean state is the key of a LaunchedEffect, and each phase flips it when it ends, so the
 * effect restarts and runs the other phase. After each fade-out, a random padding between the
 * given bounds is written into the caller's sparkPadding state.
 */
package co.lorralor.pointsavatar.map.view

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.lorralor.pointsavatar.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

@Composable
fun BlinkingStarView(
    sparkPadding: MutableState<Dp>,
    minFloatPadding: Dp,
    maxFloatPadding: Dp,
    sparkSize: Dp
) {
    // Opacity starts at 0, so the star stays hidden until the first fade-in.
    val opacity = remember { mutableFloatStateOf(0f) }
    val sparkVisible = remember { mutableStateOf(true) }

    val density = LocalDensity.current
    with(density) {
        val minFloatPaddingPx = minFloatPadding.toPx()
        val maxFloatPaddingPx = maxFloatPadding.toPx()

        Image(
            painter = painterResource(id = R.drawable.star_for_blinking),
            contentDescription = null,
            modifier = Modifier
                .size(sparkSize)
                .alpha(opacity.floatValue),
            contentScale = ContentScale.Fit
        )

        // Runs once on first composition: turning the flag from true to false changes the key
        // below, so the loop starts with a fade-in.
        LaunchedEffect(Unit) {
            sparkVisible.value = false
        }

        LaunchedEffect(sparkVisible.value) {
            if (sparkVisible.value) {
                // The value is in seconds and scaled by 1000, so 2.2 gives a 2200 ms tween and a
                // 2200 ms delay.
                val randomDurationMillis = Random.nextDouble(1.8, 2.6)
                val animatableX = androidx.compose.animation.core.Animatable(opacity.floatValue)
                launch {
                    animatableX.animateTo(
                        targetValue = 0f,
                        animationSpec = tween((1000 * randomDurationMillis).toInt(), easing = FastOutSlowInEasing),
                        block = {
                            opacity.floatValue = value
                        }
                    )
                }
                // Waiting as long as the tween lets the fade finish before the flag flips and the
                // effect restarts.
                delay((1000 * randomDurationMillis).toLong())
                sparkVisible.value = !sparkVisible.value
                // Padding is drawn in pixels and converted back to Dp, e.g. 4–12 px at density 2
                // gives 2–6 dp.
                sparkPadding.value = Random.nextDouble(minFloatPaddingPx.toDouble(), maxFloatPaddingPx.toDouble()).toFloat().toDp()
            }

            if (!sparkVisible.value) {
                val randomDurationMillis = Random.nextDouble(0.8, 1.2)
                val animatableX = androidx.compose.animation.core.Animatable(opacity.floatValue)
                launch {
                    animatableX.animateTo(
                        targetValue = 1f,
                        animationSpec = tween((randomDurationMillis * 1000).toInt(), easing = FastOutSlowInEasing),
                        block = {
                            opacity.floatValue = value
                        }
                    )
                }
                // Flipping back to true restarts the effect in the fade-out branch.
                delay((randomDurationMillis * 1000).toLong())
                sparkVisible.value = !sparkVisible.value
            }
        }
    }
}
