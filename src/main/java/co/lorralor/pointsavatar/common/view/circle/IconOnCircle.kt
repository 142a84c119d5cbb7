package co.lorralor.pointsavatar.common.view.circle

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Draw a circle with an icon in it.
 * [sizeType] the sizes of the circle and of the icon.
 * [circleColor] the color of the circle.
 * [iconRes] the drawable resource of the icon.
 * [iconColor] the color of tint above the icon.
 */
@Composable
internal fun IconOnCircle(
    sizeType: SizeType,
    circleColor: Color,
    iconRes: Int,
    iconColor: Color
) {
    // The Box and the Canvas share circleSize, so the circle fills the box and the centered icon
    // sits in its middle.
    Box(
        modifier = Modifier.size(sizeType.getCircleSize().dp),
        contentAlignment = Alignment.Center
    ) {
        // drawCircle with no radius or center uses half the canvas's smaller side, centered.
        Canvas(
            modifier = Modifier.size(sizeType.getCircleSize().dp),
            onDraw = {
                drawCircle(
                    color = circleColor,
                )
            }
        )

        // The tint replaces the drawable's own colors with iconColor. A null description keeps the
        // icon out of accessibility reading.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(sizeType.getIconSize().dp),
            colorFilter = ColorFilter.tint(iconColor)
        )
    }
}
