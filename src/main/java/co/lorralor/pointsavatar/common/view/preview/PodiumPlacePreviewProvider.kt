/*
 * Supplies two podium preview cases at the same 100 dp width, FIRST with 500000 points and THIRD
 * with 700, so the preview shows both a large and a small point count.
 */
package co.lorralor.pointsavatar.common.view.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp

import co.lorralor.pointsavatar.rank.view.PodiumPlace

class PodiumPlacePreviewProvider : PreviewParameterProvider<PodiumPlacePreviewSetup> {

    override val values = sequenceOf(
        PodiumPlacePreviewSetup(
            podiumPlace = PodiumPlace.FIRST,
            width = 100.dp,
            points = 500000,
        ),
        PodiumPlacePreviewSetup(
            podiumPlace = PodiumPlace.THIRD,
            width = 100.dp,
            points = 700,
        )
    )
}
