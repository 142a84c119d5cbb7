/*
 * Slides caller-supplied content horizontally in and out of a full-width box, driven either by a
 * nullable model state or by a Boolean state. Each public wrapper remembers the last shown value
 * so the exit animation can still draw its content after the caller clears the state. Each also
 * passes the content an onDismiss callback that clears that state. The private helper measures the
 * box width and uses it as the slide distance.
 */
package co.lorralor.pointsavatar.common.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import timber.log.Timber

@Composable
fun <T : Any> SlideInOutContentView(
    modelNullableState: MutableState<T?>,
    direction: SlideDirection = SlideDirection.Right,
    durationMillis: Int = 600,
    content: @Composable ((T, onDismiss: () -> Unit) -> Unit),
) {
    // Holds the last non-null model and is never reset to null, so the content keeps rendering the
    // previous model while the exit animation runs.
    val modelState = remember {
        mutableStateOf<T?>(null)
    }
    if (modelNullableState.value != null) {
        modelState.value = modelNullableState.value
    }

    SlideInOutAnimatedVisibility(
        visible = modelNullableState.value != null,
        direction = direction,
        durationMillis
    ) {
        modelState.value?.let {
            ClickFetchView {
                content(it) {
                    // Clearing the caller's state makes visible false, which starts the exit
                    // slide.
                    modelNullableState.value = null
                }
            }
        }
    }
}

@Composable
fun BooleanSlideInOutContentView(
    isVisibleState: MutableState<Boolean>,
    direction: SlideDirection = SlideDirection.Right,
    durationMillis: Int = 600,
    content: @Composable ((onDismiss: () -> Unit) -> Unit),
) {
    // Once set true it stays true, keeping the content composed while it slides out.
    val modelState = remember {
        mutableStateOf<Boolean>(false)
    }
    if (isVisibleState.value) {
        modelState.value = isVisibleState.value
    }

    SlideInOutAnimatedVisibility(
        visible = isVisibleState.value,
        direction = direction,
        durationMillis
    ) {
        if (modelState.value) {
            content {
                isVisibleState.value = false
            }
        }
    }
}

@Composable
private fun SlideInOutAnimatedVisibility(
    visible: Boolean,
    direction: SlideDirection = SlideDirection.Right,
    durationMillis: Int,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    // Box width in pixels; it is 0 until the first measurement, so a slide before then has no
    // offset.
    val state = remember { mutableIntStateOf(0) }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .onSizeChanged { size ->
                Timber.d("sizesize = $size")
                state.intValue = size.width
            },
        contentAlignment = Alignment.TopStart
    ) {

        // Right yields a positive offset and Left a negative one; for example, a width of 1080
        // enters from and exits to x=1080 for Right, or -1080 for Left.
        val transition = when (direction) {
            SlideDirection.Right -> {
                state.intValue.toFloat()
            }
            SlideDirection.Left -> {
                -state.intValue.toFloat()
            }
        }

        AnimatedVisibility(
            visible = visible,
            enter = slideInHorizontally(tween(durationMillis)) { transition.toInt() },
            exit = slideOutHorizontally(tween(durationMillis)) { transition.toInt() },
            content = content
        )
    }
}
