/*
 * Padding sizes in density-independent pixels, from 0 to 32 dp, mostly in 4 dp steps.
 */
package co.lorralor.pointsavatar.common.constants

import androidx.compose.ui.unit.dp

object Paddings {
    val none = 0.dp
    val xSmall = 4.dp
    val small = 8.dp
    val smallPlus = 12.dp
    val medium = 16.dp
    val mediumPlus = 20.dp
    val large = 24.dp
    val xLarge = 32.dp
}
