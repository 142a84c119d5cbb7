/*
 * Feeds Compose previews false then true, one preview per boolean state.
 */
package co.lorralor.pointsavatar.common.view.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class BooleanPreviewParameterProvider : PreviewParameterProvider<Boolean> {
    override val values = sequenceOf(false, true)
}
