/*
 * Fills a table cell whose item has no dedicated view. The ComposeView gets no content and only
 * reserves the cell width, while bind paints the cell and content colors as nested backgrounds.
 */
package pl.com.ralmetra.centauros.richContent.view.compose.table

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import pl.com.ralmetra.centauros.richContent.domain.model.table.RichContentTableItemView

internal class EmptyTableViewHolderWrapper(
    context: Context,
    private val cellWidthPx: Int,
) : FrameLayout(context) {
    private val composeView = ComposeView(context).apply {
        layoutParams = LayoutParams(cellWidthPx, LayoutParams.WRAP_CONTENT)
    }

    init {
        addView(composeView)
    }

    fun bind(item: RichContentTableItemView) {
        val outerBackgroundColor = item.cellBackground
        val innerBackgroundColor = item.contentBackground
        // These are the same 16.dp inner corners and 8.dp inset as the image cell, so empty cells
        // line up with image cells in the grid.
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
