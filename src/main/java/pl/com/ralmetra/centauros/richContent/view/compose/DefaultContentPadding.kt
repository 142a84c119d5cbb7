/*
 * Supplies 16dp on every side and a 16dp corner radius by default, so both derived totals come to
 * 32dp.
 */
package pl.com.ralmetra.centauros.richContent.view.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class DefaultContentPadding(
    override val topPadding: Dp = 16.dp,
    override val bottomPadding: Dp = 16.dp,
    override val startPadding: Dp = 16.dp,
    override val endPadding: Dp = 16.dp,
    override val cornerRadius: Dp = 16.dp
) : ContentPadding
