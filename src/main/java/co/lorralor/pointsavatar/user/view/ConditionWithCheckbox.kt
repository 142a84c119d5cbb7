/*
 * Draws a vertically centered row with a checkbox and a light-weight label, passing each toggle to
 * a required handler and then to an optional extra one.
 */
package co.lorralor.pointsavatar.user.view

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

@Composable
fun ConditionWithCheckbox(
    text: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    additionalOnCheckedChange: ((Boolean) -> Unit)? = null
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The lambda gets the new checked value; onCheckedChange always runs first, and
        // additionalOnCheckedChange runs only when it is non-null.
        CheckboxButton(checked) {
            onCheckedChange(it)
            additionalOnCheckedChange?.invoke(it)
        }
        // The label has no click handling, so tapping the text does not toggle the checkbox.
        Text(
            text, modifier = Modifier.padding(top = Paddings.xSmall),
            color = MaterialTheme.clientColorsPalette.brandYoungPlum,
            style = MaterialTheme.typography.bodyLarge.copy(
                fontWeight = FontWeight.Light,
            )
        )
    }
}
