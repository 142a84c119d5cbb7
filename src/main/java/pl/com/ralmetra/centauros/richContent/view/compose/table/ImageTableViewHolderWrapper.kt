/*
 * Shows one image cell of the table. A ComposeView at the cell's pixel width observes itemState
 * and draws RichContentImageComponent when the bound item is an image. bind writes the state,
 * which recomposes the content. It then replaces the frame's background with a square outer layer
 * in the cell color and a rounded inner layer in the content color.
 */
package pl.com.ralmetra.centauros.richContent.view.compose.table

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentImageItem
import pl.com.ralmetra.centauros.richContent.domain.model.table.RichContentTableItemView
import pl.com.ralmetra.centauros.richContent.view.compose.DefaultContentPadding
import pl.com.ralmetra.centauros.richContent.view.compose.image.RichContentImageComponent

internal class ImageTableViewHolderWrapper(
    context: Context,
    private val cellWidthPx: Int,
    private val cellWidth: Dp,
) : FrameLayout(context) {

    /**
     * These 8.dp paddings match the 8.dp inset used in bind, so the image sits inside the rounded
     * inner layer rather than over the outer frame.
     */
    private val contentPadding = DefaultContentPadding(
        startPadding = 8.dp,
        endPadding = 8.dp,
        topPadding = 8.dp,
        bottomPadding = 8.dp,
    )

    private val itemState = mutableStateOf<RichContentTableItemView?>(null)

    private val composeView = ComposeView(context).apply {
        layoutParams = LayoutParams(cellWidthPx, LayoutParams.WRAP_CONTENT)
        setContent {
            // If the item is not an image, nothing is drawn and only the background from bind
            // shows.
            val item = itemState.value?.item as? RichContentImageItem
            if (item != null) {
                // This is the width left for the image after padding. For example, a 120.dp cell
                // with a horizontalPadding of 16.dp leaves 104.dp.
                val parentMaxWidth = cellWidth - contentPadding.horizontalPadding
                val modifier = Modifier
                    .padding(
                        start = contentPadding.startPadding,
                        top = contentPadding.topPadding,
                        end = contentPadding.endPadding,
                        bottom = contentPadding.bottomPadding,
                    )
                    .background(Color.Transparent)
                RichContentImageComponent(
                    imageData = item,
                    parentWidth = parentMaxWidth,
                    modifier = modifier,
                    padding = contentPadding,
                )
            }
        }
    }

    init {
        addView(composeView)
    }

    fun bind(item: RichContentTableItemView) {
        itemState.value = item
        val outerBackgroundColor = item.cellBackground
        val innerBackgroundColor = item.contentBackground
        // The radius and inset are turned into whole pixels here because GradientDrawable and
        // InsetDrawable work in px, while the Compose content works in Dp.
        val cornerRadius = 16.dp.roundToPx(context)
        val padding = 8.dp.roundToPx(context)
        this.background = ItemDrawableUtil.createNestedShapeBackground(
            outerColor = outerBackgroundColor,
            outerCornerRadius = 0f,
            innerColor = innerBackgroundColor,
            innerCornerRadius = cornerRadius.toFloat(),
            padding = padding,
        )
    }
}
