/*
 * Builds the default error state by loading the title, body and retry-button text from string
 * resources and passing them to ErrorStateView, along with the caller's paddings and click
 * handler.
 */
package co.lorralor.pointsavatar.common.view.error

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp

import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.constants.Paddings

@Composable
fun DefaultErrorStateView(
    horizontalPadding: Dp = Paddings.large,
    verticalPadding: Dp = Paddings.medium,
    onClick: () -> Unit,
) {
    // The strings are read through the Context of the current composition, so this call works only
    // inside a composition.
    val context = LocalContext.current

    val title = context.resources.getString(R.string.error_default_state_title)
    val body = context.resources.getString(R.string.error_default_state_body)
    val buttonTitle = context.resources.getString(R.string.error_default_state_retry_button)

    // Both paddings default to the same values that ErrorStateView uses, so leaving them out gives
    // the standard spacing.
    ErrorStateView(
        title = title,
        body = body,
        buttonTitle = buttonTitle,
        horizontalPadding = horizontalPadding,
        verticalPadding = verticalPadding,
        onClick = onClick
    )
}
