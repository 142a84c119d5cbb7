/*
 * Picks an icon drawable, icon tint and circle fill from the client palette for each MessageType,
 * then passes all three to IconOnCircle at the message-indicator size. The preview wraps it in
 * AvatarWithPointsSystemTheme so that MaterialTheme.clientColorsPalette resolves, and it renders
 * once for each value from MessageTypePreviewParameterProvider.
 */
package co.lorralor.pointsavatar.common.view.circle

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.view.preview.MessageTypePreviewParameterProvider
import co.lorralor.pointsavatar.ui.theme.AvatarWithPointsSystemTheme
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

/**
 * Draw the specific indicator according to the type of message:
 * a small circle with an icon telling the state:
 * - Information
 * - Error
 * - User
 */
@Composable
internal fun CharacterOfMessageGraphicalIndicator(type: MessageType) {
    // Each of these three when expressions covers every MessageType with no else branch, so adding
    // an enum value breaks compilation until all three get a branch.
    val iconRes = when (type) {
        MessageType.INFO -> R.drawable.information_circle
        MessageType.ERROR -> R.drawable.error_for_circle_icon
        MessageType.USER -> R.drawable.gray_empty_user
    }
    val iconColor = when (type) {
        MessageType.INFO -> MaterialTheme.clientColorsPalette.info400
        MessageType.ERROR -> MaterialTheme.clientColorsPalette.brand400
        MessageType.USER -> MaterialTheme.clientColorsPalette.base500
    }
    val circleColor = when (type) {
        MessageType.INFO -> MaterialTheme.clientColorsPalette.info0
        MessageType.ERROR -> MaterialTheme.clientColorsPalette.main0
        MessageType.USER -> MaterialTheme.clientColorsPalette.base100
    }
    // The size is fixed by SizeType.MESSAGE_INDICATOR, so every message type draws at the same
    // dimensions.
    IconOnCircle(
        sizeType = SizeType.MESSAGE_INDICATOR,
        circleColor = circleColor,
        iconRes = iconRes,
        iconColor = iconColor
    )
}

@Preview("CharacterOfMessageGraphicalIndicator")
@Composable
internal fun CharacterOfMessageGraphicalIndicatorPreview(
    @PreviewParameter(MessageTypePreviewParameterProvider::class)
    messageType: MessageType
) {
    AvatarWithPointsSystemTheme {
        CharacterOfMessageGraphicalIndicator(
            type = messageType
        )
    }
}
