/*
 * Feeds the INFO, USER and ERROR message types to a Compose preview, which renders one preview per
 * value in that order.
 */
package co.lorralor.pointsavatar.common.view.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import co.lorralor.pointsavatar.common.view.circle.MessageType

class MessageTypePreviewParameterProvider : PreviewParameterProvider<MessageType> {
    override val values = sequenceOf(MessageType.INFO, MessageType.USER, MessageType.ERROR)
}
