/*
 * Lays out children in a row where each child starts a fixed fraction of the previous child's
 * width after that child's start. With a factor below 1 the children overlap, and later ones draw
 * on top. The row's height is that of the tallest child, and its width is the farthest right edge.
 */
package co.lorralor.pointsavatar.common.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

@Composable
fun OverlappingItemsRow(
    modifier: Modifier = Modifier,
    overlapFactor: Float = .5f,
    content: @Composable () -> Unit,
) {
    val measurePolicy = overlappingRowMeasurePolicy(overlapFactor)
    Layout(
        content = content,
        measurePolicy = measurePolicy,
        modifier = modifier,
    )
}

fun overlappingRowMeasurePolicy(overlapFactor: Float) = object : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>, constraints: Constraints
    ): MeasureResult {
        // Each child is measured against the parent's full constraints, not the space left over.
        val placeables = measurables.map { it.measure(constraints) }
        // maxOf needs at least one child, so empty content throws here.
        val height = placeables.maxOf { it.height }

        // For example, three children 100 wide with factor 0.5 end at 100, 150 and 200, giving 200.
        var start = 0
        val width = placeables.maxOf { placeable ->
            (start + placeable.width).also { start += (placeable.width * overlapFactor).toInt() }
        }

        return layout(width.toInt(), height) {
            var x = 0
            placeables.forEach { placeable ->
                placeable.placeRelative(x, 0)
                // The offset is truncated to Int the same way as in the width calculation, so the
                // placements stay within the reported width.
                x += (placeable.width * overlapFactor).toInt()
            }
        }
    }
}
