/*
 * Draws a single-line button: a clickable, shape-clipped Box centres a Row holding an optional
 * leading icon, the label and an optional trailing icon. Both icons are tinted with the text
 * colour, so one colour drives the whole foreground. Vertical padding and the label's top offset
 * are derived from the padding, icon size and font size passed in.
 */
package co.lorralor.pointsavatar.common.view.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import co.lorralor.pointsavatar.common.composable.optionally
import co.lorralor.pointsavatar.common.constants.Paddings

/**
 * Both modifier slots are chained after the clip and before the click handler, modifier first, so
 * either can size or decorate the button inside the shape.
 */
@Composable
fun RawCustomButtonView(
    text: String,
    modifier: Modifier = Modifier,
    extraModifier: Modifier = Modifier,
    startIconRes: Int? = null,
    endIconRes: Int? = null,
    shape: Shape = CircleShape,
    style: TextStyle = MaterialTheme.typography.bodyMedium,
    color: Color,
    padding: Dp = Paddings.smallPlus,
    topPadding: Boolean = false,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // Shared by both icons and the vertical padding reduction, so changing it alters the button's
    // height whenever an icon is shown.
    val iconSize = 20.dp

    // Clipping first keeps the caller's backgrounds and the click ripple inside the shape; with
    // enabled false clicks are not delivered, though nothing here changes the look.
    val clickableModifier = Modifier.clip(shape).then(modifier).then(extraModifier).clickable(
        enabled,
        onClick = { onClick() },
    )

    Box(
        clickableModifier,
        contentAlignment = Alignment.Center
    ) {
        // Example: a padding of 12.dp keeps 12.dp at the sides but gives 12 - 20 / 4 = 7.dp above
        // and below when either icon is set.
        Row(
            modifier = Modifier.wrapContentSize().padding(
                horizontal = padding,
                vertical = if (startIconRes != null || endIconRes != null) {
                    // Less vertical padding when an icon is shown
                    padding - (iconSize / 4)
                } else {
                    padding
                }
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            startIconRes?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = null,
                    Modifier.size(iconSize),
                    colorFilter = ColorFilter.tint(color)
                )
                // The trailing icon mirrors this 6.dp gap on its other side.
                Spacer(Modifier.width(6.dp))
            }
            // One line with ellipsis truncates long labels instead of growing the button.
            Text(
                text = text,
                modifier = Modifier.optionally(
                    if (topPadding) {
                        // Shift the text down by a third of its font size
                        Modifier.padding(top = spToDp(style.fontSize) / 3)
                    } else {
                        null
                    }
                ),
                color = color,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style
            )
            // The Spacer comes before the Image so the gap sits between the label and the icon.
            endIconRes?.let {
                Spacer(Modifier.width(6.dp))
                Image(
                    painter = painterResource(it),
                    contentDescription = null,
                    Modifier.size(iconSize),
                    colorFilter = ColorFilter.tint(color)
                )
            }
        }
    }
}
