/*
 * Draws a horizontal divider in the client palette's base100 color, taken from the Material theme,
 * as a reusable separator.
 */
package co.lorralor.pointsavatar.common.view

import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

@Composable
fun SeparatorView() {
    // The height modifier fixes the layout height at 1.dp, and the line thickness keeps
    // HorizontalDivider's default.
    HorizontalDivider(
        modifier = Modifier
            .height(1.dp),
        color = MaterialTheme.clientColorsPalette.base100
    )
}
