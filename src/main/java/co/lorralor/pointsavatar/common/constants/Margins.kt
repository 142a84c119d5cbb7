/*
 * Margin sizes in density-independent pixels: 16, 20 and 32 dp.
 */
package co.lorralor.pointsavatar.common.constants

import androidx.compose.ui.unit.dp

object Margins {
    val medium = 16.dp
    val mediumPlus = 20.dp
    val xLarge = 32.dp
}
