/*
 * Feeds three IconInfoViewType values to a Compose preview, one preview each, in the order
 * WARNING_AVAILABLE_AR_GAMES, INFO_REGISTRATION, WARNING_REGISTRATION; any type not listed here
 * gets no preview.
 */
package co.lorralor.pointsavatar.common.view.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import co.lorralor.pointsavatar.common.view.iconInfo.IconInfoViewType

class IconInfoViewTypePreviewParameterProvider : PreviewParameterProvider<IconInfoViewType> {
    override val values = sequenceOf(
        IconInfoViewType.WARNING_AVAILABLE_AR_GAMES,
        IconInfoViewType.INFO_REGISTRATION,
        IconInfoViewType.WARNING_REGISTRATION
    )
}
