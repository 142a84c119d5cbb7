/*
 * Shows a checkbox next to a terms sentence. The ticked state lives in a MutableStateFlow owned by
 * the caller: the row collects it for display and writes each toggle straight back into it.
 * Tapping the sentence opens the terms document in another app, but only when the row is placed
 * for registration.
 */
package co.lorralor.pointsavatar.common.view

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.common.model.CheckboxRowViewPlace
import co.lorralor.pointsavatar.root.viewModel.RootViewModel
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette
import co.lorralor.pointsavatar.user.view.CheckboxButton
import kotlinx.coroutines.flow.MutableStateFlow

@Composable
fun TermsAndConditionsCheckboxRowView(
    rootViewModel: RootViewModel,
    termsAndConditionsState: MutableStateFlow<Boolean>,
    checkboxRowViewPlace: CheckboxRowViewPlace
) {
    val context = LocalContext.current
    val termsAndConditionsText = context.getString(R.string.terms_and_conditions)
    // The sentence is built from three resource strings, with a single space added between each
    // pair. Only the middle string is bold and underlined.
    val text = buildAnnotatedString {
        append(context.resources.getString(R.string.terms_and_conditions_lead_text) + " ")
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(context.resources.getString(R.string.terms_and_conditions_in_text))
        }
        append(" " + context.resources.getString(R.string.terms_and_conditions_trail_text))
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Collection follows the lifecycle, so updates pause while the screen is below the started
        // state. The collected value is what the checkbox shows.
        val isChecked by termsAndConditionsState.collectAsStateWithLifecycle()
        // The toggle callback is remembered per flow instance, so the same lambda survives
        // recompositions. The new value it writes comes back through the collected state above and
        // redraws the checkbox.
        CheckboxButton(
            isChecked,
            remember(termsAndConditionsState) { { checked: Boolean -> termsAndConditionsState.value = checked } }
        )
        // The click area covers the whole text, not just the styled middle part. In any place
        // other than registration, taps do nothing.
        Text(
            modifier = Modifier.padding(
                start = Paddings.xSmall,
                top = Paddings.smallPlus
            ).clickable(
                // The terms document can only be opened during registration
                enabled = checkboxRowViewPlace == CheckboxRowViewPlace.REGISTRATION,
                onClick = remember(context) {
                    {
                        // A view intent on a web address lets the system choose an app, typically
                        // a browser, to show the document.
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.shop.example/helpcenter/files/terms-and-conditions.pdf")
                        )
                        // The click lambda is remembered with the context as its key, so it is
                        // rebuilt whenever the composition's context changes.
                        context.startActivity(intent)
                    }
                }
            ),
            text = text,
            style = MaterialTheme.typography.bodyMedium
                .copy(fontWeight = FontWeight.Light)
                .copy(color = MaterialTheme.clientColorsPalette.brandYoungPlum)
        )
    }
}
