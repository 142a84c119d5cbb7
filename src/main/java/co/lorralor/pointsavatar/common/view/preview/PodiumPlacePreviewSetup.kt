/*
 * Groups the podium place, width in dp and point count for one preview case.
 */
package co.lorralor.pointsavatar.common.view.preview

import androidx.compose.ui.unit.Dp

import co.lorralor.pointsavatar.rank.view.PodiumPlace

data class PodiumPlacePreviewSetup(
    val podiumPlace: PodiumPlace,
    val width: Dp,
    val points: Int
)
