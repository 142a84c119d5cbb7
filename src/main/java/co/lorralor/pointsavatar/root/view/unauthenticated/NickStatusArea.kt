/*
 * Draws one fixed-height status row: an icon chosen by the SnackBarType, a small gap, then
 * light-weight text tinted with that type's colour. Callers pass only the type and the text, so
 * every message gets the same layout and differs only in icon, colour and wording. The 22.dp row
 * height gives each message the same height whatever the type.
 */
package co.lorralor.pointsavatar.root.view.unauthenticated

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import co.lorralor.pointsavatar.common.constants.Paddings
import co.lorralor.pointsavatar.root.view.SnackBarType

@Composable
fun NickStatusArea(type: SnackBarType,
                   text: String)
{
    Row(
        modifier = Modifier.height(22.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The bottom padding sits inside the fixed 22.dp size. The drawn icon is therefore 22.dp
        // minus Paddings.xSmall and sits slightly above centre.
        Image(painter = painterResource(id =
        type.smallMessageLeftImageId()),
            contentDescription = null,
            modifier = Modifier
                .size(22.dp)
                .padding(
                    bottom = Paddings.xSmall
                )
        )
        // Paddings.xSmall is both this gap and the icon's bottom inset, so changing it moves the
        // text and shrinks the drawn icon at the same time.
        Spacer(modifier = Modifier.size(Paddings.xSmall))
        // The colour comes from the type and the style stays bodyMedium at light weight, so only
        // the type changes how two messages differ.
        Text(text = text,
            color = type.smallMessageTextColor,
            style = MaterialTheme.typography.bodyMedium
                .copy(
                    fontWeight = FontWeight.Light)
        )
    }
}
