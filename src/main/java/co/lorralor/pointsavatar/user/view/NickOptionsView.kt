/*
 * Builds a privacy settings screen as one vertical column: an info banner, the nick visibility
 * options, a save button and, when a callback is given, a cancel link. Whether save is enabled
 * comes from the visibility view model's state, while a click is handed to the separate nick
 * options view model, so callers must supply both. The weighted spacer pushes the buttons toward
 * the bottom of the column.
 */
package co.lorralor.pointsavatar.user.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.view.button.BrandedButton
import co.lorralor.pointsavatar.common.view.iconInfo.IconInfoViewType
import co.lorralor.pointsavatar.map.view.IconInfoView
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette
import co.lorralor.pointsavatar.user.viewmodel.NickOptionsViewModel
import co.lorralor.pointsavatar.user.viewmodel.NickVisibilityOptionsViewModel

@Composable
fun NickOptionsView(
    nickVisibilityOptionsViewModel: NickVisibilityOptionsViewModel,
    nickOptionsViewModel: NickOptionsViewModel,
    onCancel: (() -> Unit)? = null
) {
    // Collected as Compose state, so the button below updates whenever the flow emits. Save is
    // enabled only while this value is false, that is, while not every variable is in its primary
    // state.
    val isAnyVisibilityOptionChanged =
        nickVisibilityOptionsViewModel
            .isPrimaryStateForAllVariables
            .collectAsState()

    val context = LocalContext.current
    // The save label is read through these resources, while the cancel label uses stringResource.
    val resources = context.resources

    Column(
        modifier = Modifier.padding(top = Paddings.medium)
    ) {
        IconInfoView(IconInfoViewType.INFO_PRIVACY)

        Box(
            modifier = Modifier.padding(horizontal = Paddings.xSmall, vertical = Paddings.small)
        ) {
            // The padded box insets the options from the banner and from the spacer below.
            NickVisibilityOptionsView(nickVisibilityOptionsViewModel)
        }

        // Spacer
        Spacer(modifier = Modifier.weight(1f))

        // Buttons
        Column(
            modifier = Modifier.padding(horizontal = Paddings.medium),
            verticalArrangement = Arrangement.spacedBy(Paddings.large)
        ) {
            // Save changes button
            BrandedButton(
                text = resources.getString(R.string.user_settings_privacy_settings_update_button),
                enabled = !isAnyVisibilityOptionChanged.value,
            ) {
                // Saving goes through the nick options view model; nothing here touches the
                // visibility view model after the call.
                nickOptionsViewModel.changeUserOptions()
            }

            // Don't update privacy settings button
            if (onCancel != null) {
                // Drawn only when a cancel callback exists. Because of fillMaxWidth, the whole row
                // is the click target, not just the text.
                Text(
                    text = stringResource(R.string.cancel),
                    modifier = Modifier.fillMaxWidth().clickable { onCancel.invoke() },
                    color = MaterialTheme.clientColorsPalette
                        .brandYoungPlum,
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        }

        // Spacer
        Spacer(modifier = Modifier.height(20.dp))
    }
}
