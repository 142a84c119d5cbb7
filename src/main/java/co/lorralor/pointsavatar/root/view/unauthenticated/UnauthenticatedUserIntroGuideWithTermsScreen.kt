/*
 * Renders the intro step for a signed-out user: a greeting, a long introduction, a terms checkbox
 * row and a button that moves on to registration. The caller-owned termsAndConditionsState flow is
 * the one piece of shared state. It is passed to the checkbox row and also collected for the
 * button's enabled flag, so the button can be pressed only while the flow holds true. Pressing it
 * asks UnauthenticatedUserViewModel to switch its current view to REGISTER, while rootViewModel is
 * only forwarded to the checkbox row.
 */
package co.lorralor.pointsavatar.root.view.unauthenticated

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.model.CheckboxRowViewPlace
import co.lorralor.pointsavatar.common.view.TermsAndConditionsCheckboxRowView
import co.lorralor.pointsavatar.common.view.button.BrandedButton
import co.lorralor.pointsavatar.root.viewModel.RootViewModel
import co.lorralor.pointsavatar.root.viewModel.UnauthenticatedUserCurrentView
import co.lorralor.pointsavatar.root.viewModel.UnauthenticatedUserViewModel
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The caller owns termsAndConditionsState, so its value outlives this composable leaving
 * composition and is seen by any other holder of the same flow.
 */
@Composable
fun UnauthenticatedUserIntroGuideWithTermsScreen(
    unauthenticatedUserViewModel: UnauthenticatedUserViewModel,
    rootViewModel: RootViewModel,
    termsAndConditionsState: MutableStateFlow<Boolean>,
) {
    // Context is read on each composition and used only for getString, and the var is never
    // reassigned.
    var context = LocalContext.current

    // Top padding is zero and bottom padding is twice Paddings.xLarge, and spacedBy puts
    // Paddings.medium between every pair of children, so no child adds its own gap.
    Column(
        modifier = Modifier
            .padding(top = 0.dp, bottom = Paddings.xLarge * 2)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(Paddings.medium)) {
        Text(
            text = context.resources.getString(R.string.unauthenticated_user_greeting),
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            color = MaterialTheme.clientColorsPalette.brandYoungPlum,
            style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
        )

        // Body text uses a fixed 24.sp line height and a horizontal inset of Paddings.medium,
        // while the greeting above has no inset and is centred instead.
        Text(
            text = context.resources.getString(R.string.unauthenticated_user_long_introduction),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Paddings.medium, vertical = Paddings.small),
            lineHeight = 24.sp,
            color = MaterialTheme.clientColorsPalette.brandYoungPlum,
            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Light),
        )

        /**
         * Terms and Conditions Checkbox
         */
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Paddings.xSmall, end = Paddings.medium),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ){
            // The same flow instance the button collects below is handed in here, together with
            // the REGISTRATION place value.
            TermsAndConditionsCheckboxRowView(rootViewModel, termsAndConditionsState, CheckboxRowViewPlace.REGISTRATION)
        }

        Box(
            modifier = Modifier
                .padding(horizontal = Paddings.medium, vertical = Paddings.small),
            contentAlignment = Alignment.TopStart
        ) {
            // collectAsStateWithLifecycle collects the flow only while the lifecycle is at least
            // STARTED and recomposes on each new value, so false disables the button and a later
            // true enables it.
            BrandedButton(
                text = context.resources.getString(R.string.accepct_terms_and_conditions),
                enabled = termsAndConditionsState.collectAsStateWithLifecycle().value,
                onClick = {
                    unauthenticatedUserViewModel.goToView(UnauthenticatedUserCurrentView.REGISTER)
                }
            )
        }

        BackToMainAppClickableText()
    }
}
