/*
 * Shows an error state by passing its texts, paddings and click handler to
 * IndicatorTitleSubtitleView, with the message type fixed to ERROR. A preview shows the variant
 * that uses the default resource strings inside the app theme.
 */
package co.lorralor.pointsavatar.common.view.error

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.view.IndicatorTitleSubtitleView
import co.lorralor.pointsavatar.common.view.circle.MessageType
import co.lorralor.pointsavatar.ui.theme.AvatarWithPointsSystemTheme

@Composable
fun ErrorStateView(
    title: String,
    body: String,
    buttonTitle: String,
    horizontalPadding: Dp = Paddings.large,
    verticalPadding: Dp = Paddings.medium,
    onClick: () -> Unit,
) {
    // The parameter names change here: horizontalPadding becomes the indicator's padding and
    // verticalPadding becomes its spacing.
    IndicatorTitleSubtitleView(
        messageType = MessageType.ERROR,
        title = title,
        body = body,
        buttonTitle = buttonTitle,
        padding = horizontalPadding,
        spacing = verticalPadding,
        onClick = onClick
    )
}

@Preview(name = "Default State View", showBackground = true)
@Composable
fun DefaultErrorStatePreview() {
    AvatarWithPointsSystemTheme {
        // Only onClick is passed, so the preview uses the default large and medium paddings, and
        // its empty lambda makes clicks do nothing.
        DefaultErrorStateView(
            onClick = {},
        )
    }
}
