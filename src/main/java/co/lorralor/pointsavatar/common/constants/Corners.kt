/*
 * Corner radii in density-independent pixels, from 4 to 24 dp.
 */
package co.lorralor.pointsavatar.common.constants

import androidx.compose.ui.unit.dp

object Corners {
    val small = 4.dp
    val medium = 8.dp
    val big = 16.dp
    val large = 24.dp
}
