/*
 * Draws a Material 3 checkbox styled with the app's client palette and clipped to medium rounded
 * corners. It keeps no state of its own: the caller supplies checked and receives every toggle
 * through onCheckedChange, so the box changes only when the caller passes back a new value.
 */
package co.lorralor.pointsavatar.user.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import co.lorralor.pointsavatar.common.constants.Corners
import co.lorralor.pointsavatar.ui.theme.clientColorsPalette

@Composable
fun CheckboxButton(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // The checkmark takes the background color so that it stands out against the brandYoungPlum
    // fill of a checked box.
    Checkbox(
        checked = checked,
        onCheckedChange = onCheckedChange,
        colors = CheckboxDefaults
            .colors(
                checkedColor = MaterialTheme.clientColorsPalette
                    .brandYoungPlum,

                uncheckedColor = MaterialTheme.clientColorsPalette
                    .mainOnBackgroundColor,

                checkmarkColor = MaterialTheme.clientColorsPalette
                    .mainBackgroundColor,

                ),

        modifier = Modifier
            .padding(
                0.dp
            )
            .clip(
                RoundedCornerShape(Corners.medium)
            )
    )
}
