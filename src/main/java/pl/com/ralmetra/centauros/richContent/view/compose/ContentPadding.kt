/*
 * Describes inset and corner sizes for rich content; each derived total adds two sides, for
 * example 16dp + 16dp = 32dp.
 */
package pl.com.ralmetra.centauros.richContent.view.compose

import androidx.compose.ui.unit.Dp

interface ContentPadding {
    val topPadding: Dp
    val bottomPadding: Dp
    val startPadding: Dp
    val endPadding: Dp
    val verticalPadding: Dp
        get() = topPadding + bottomPadding
    val horizontalPadding: Dp
        get() = startPadding + endPadding
    val cornerRadius: Dp
}
