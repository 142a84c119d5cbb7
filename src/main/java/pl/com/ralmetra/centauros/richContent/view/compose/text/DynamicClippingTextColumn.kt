/*
 * Lays out the text blocks of rich-content items top to bottom within a fixed height, keeping
 * whole blocks while they fit and redrawing the first block that overflows with a height cap equal
 * to the leftover space. Each text entry of every RichContentTextItem becomes its own HtmlTextView
 * slot. Slots are measured in list order against a running total, then placed. The capped block is
 * subcomposed only during placement, after the whole blocks have advanced the y position.
 */
package pl.com.ralmetra.centauros.richContent.view.compose.text

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentBaseElementViewItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentTextItem
import pl.com.ralmetra.centauros.richContent.domain.model.text.RichContentTextData

@Composable
fun DynamicClippingTextColumn(
    modifier: Modifier = Modifier,
    items: List<RichContentBaseElementViewItem>,
    maxHeight: Dp,
    verticalAlignment: Alignment.Vertical = Alignment.Top
) {
    SubcomposeLayout(modifier = modifier) { constraints ->
        val availableHeight =
            if (maxHeight != Dp.Unspecified) maxHeight.roundToPx() else constraints.maxHeight

        // Slot ids use the position in the full item list, not only among text items
        val flatTextItems = items
            .flatMapIndexed { itemIndex, richContentViewItem ->
                if (richContentViewItem !is RichContentTextItem) return@flatMapIndexed emptyList()
                richContentViewItem.textDataList.mapIndexed { textIndex, richContentTextData ->
                    val id = "ContentSlot_${itemIndex}_$textIndex"
                    val measurables = subcompose(id) {
                        HtmlTextView(
                            textData = richContentTextData,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            textAlign = richContentTextData.textAlign
                        )
                    }
                    // Only the first root layout each slot emits is measured.
                    val measurable = measurables.first()
                    measurable to richContentTextData
                }
            }
        val (measurables, richContentTextDataList) = flatTextItems.unzip()
        var totalHeight = 0
        val placeables = mutableListOf<Placeable>()
        var lastItemMeasurable: Measurable? = null
        var lastItemMaxHeight = 0

        // Stops at the first block that does not fit, so later, smaller blocks are never tried.
        // Example: with 500 px available and blocks of 200, 250 and 120 px, the first two are kept
        // (450), the third gets 50 px as lastItemMaxHeight, and totalHeight becomes 500.
        for (measurable in measurables) {
            val placeable =
                measurable.measure(constraints.copy(minHeight = 0, maxHeight = constraints.maxHeight))
            val richContentTextData = richContentTextDataList[measurables.indexOf(measurable)]

            // With <=, a block that exactly fills the remaining space is kept whole, and the next
            // block sees zero leftover.
            if (totalHeight + placeable.height <= availableHeight) {
                totalHeight += placeable.height
                placeables.add(placeable)
            } else {
                if (richContentTextData is RichContentTextData) {
                    lastItemMeasurable = measurable
                    lastItemMaxHeight = availableHeight - totalHeight
                    totalHeight += lastItemMaxHeight
                }
                break
            }
        }

        // Reports the full available height and max width however much content was placed.
        layout(constraints.maxWidth, availableHeight) {
            var yPosition = when (verticalAlignment) {
                // Bottom alignment shifts the stack down by the unused space. When a block was
                // clipped, totalHeight equals availableHeight, so the offset is 0; blocks of 100
                // and 150 px in 500 px start at y 250.
                Alignment.Bottom -> availableHeight - totalHeight
                else -> 0
            }

            placeables.forEach { placeable ->
                placeable.placeRelative(x = 0, y = yPosition)
                yPosition += placeable.height
            }

            lastItemMeasurable?.let { measurable ->
                if (lastItemMaxHeight > 0) {
                    val richContentTextData =
                        richContentTextDataList[measurables.indexOf(measurable)] as? RichContentTextData
                    if (richContentTextData != null) {
                        // One fixed slot id is enough because at most one block is clipped per
                        // pass. The leftover height serves as both the HtmlTextView limit and the
                        // constraint cap.
                        val lastPlaceable = subcompose("EllipsizedContent") {
                            HtmlTextView(
                                textData = richContentTextData,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp),
                                maxHeight = lastItemMaxHeight, // Pass the max height dynamically
                                textAlign = richContentTextData.textAlign
                            )
                        }.first().measure(
                            constraints.copy(
                                minHeight = 0,
                                maxHeight = lastItemMaxHeight
                            )
                        )
                        // yPosition already points just below the last whole block.
                        lastPlaceable.placeRelative(x = 0, y = yPosition)
                    }
                }
            }
        }
    }
}
