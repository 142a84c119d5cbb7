/*
 * Text variant of the padding, with 24dp on each side by default (48dp totals), while the corner
 * radius stays 16dp.
 */
package pl.com.ralmetra.centauros.richContent.view.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class DefaultTextContentPadding(
    override val topPadding: Dp = 24.dp,
    override val bottomPadding: Dp = 24.dp,
    override val startPadding: Dp = 24.dp,
    override val endPadding: Dp = 24.dp,
    override val cornerRadius: Dp = 16.dp
) : ContentPadding
