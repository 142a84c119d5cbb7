/*
 * Shows the terms-and-conditions string resource as a full-screen, vertically scrolling column. It
 * renders one Text per line of that text, draws the first two lines in bold, and colors every line
 * with the palette's on-background color.
 */
package co.lorralor.pointsavatar.root.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import co.lorralor.pointsavatar.R
import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

@Composable
fun TermsAndConditions() {
    // The whole text comes from one resource and is split below. Changing the line breaks in the
    // resource therefore changes the paragraph layout and also which lines count as the heading.
    val termsConditionsText = stringResource(R.string.terms_and_conditions_contents)
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
    ) {
        // lines() splits on line breaks, so a blank line in the resource still produces an empty
        // Text with its own top and bottom padding.
        termsConditionsText.lines().forEachIndexed { index, line ->
            // The first two lines are rendered as a bold heading
            val style = if (index < 2) {
                MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
            } else {
                MaterialTheme.typography.bodySmall
            }
            Text(
                text = line,
                modifier = Modifier.padding(top = Paddings.medium, bottom = 8.dp),
                color = MaterialTheme.clientColorsPalette.mainOnBackgroundColor,
                style = style,
            )
        }
    }
}
