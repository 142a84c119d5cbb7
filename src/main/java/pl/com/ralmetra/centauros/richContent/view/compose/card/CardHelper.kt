/*
 * Sizes a two-column grid in dp from item count, row height and paddings.
 */
package pl.com.ralmetra.centauros.richContent.view.compose.card

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.ceil

internal fun calculateHeightForSubitemView(size: Int, heightColumn: Int, topPadding: Int, verticalPadding: Int): Dp {
    // Rounds up, so 5 items give 3 rows.
    val rows = ceil(size / 2.0).toInt()
    return (heightColumn * rows + topPadding + (rows - 1) * verticalPadding).dp
}
