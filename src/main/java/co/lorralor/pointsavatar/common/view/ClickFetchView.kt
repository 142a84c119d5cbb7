/*
 * Wraps any composable in a Box that starts its content at the top-start corner. The Box has no
 * size modifier, so only the area its content takes up catches taps.
 */
package co.lorralor.pointsavatar.common.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// consumes clicks on its area without indication so they don't reach views underneath
@Composable
fun ClickFetchView(
    content: @Composable () -> Unit,
) {
    // Remembering keeps one interaction source across recompositions. With indication set to null,
    // no ripple or pressed effect is drawn.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = {},
        ),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}
