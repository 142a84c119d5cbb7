/*
 * Draws one solid-colored shape of a given size, centered horizontally. The outer Column fills the
 * available width, then wrapContentSize centers its narrower content.
 */
package co.lorralor.pointsavatar.common.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

@Composable
fun ColorIconBox(
    shape: Shape,
    color: Color,
    size: Dp,
    padding: Dp,
) {
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentSize(Alignment.Center),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Padding comes after size, so it eats into the box: a 24dp size with 4dp padding leaves a
        // 16dp colored shape. Clipping before background keeps the color inside the shape.
        Box(
            modifier =
                Modifier
                    .size(size)
                    .padding(padding)
                    .clip(shape)
                    .background(color = color),
        )
    }
}
