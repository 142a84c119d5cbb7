/*
 * Hosts one table cell that shows a button. A FrameLayout wraps a ComposeView set to the cell's
 * pixel width, and its content reads itemState. The adapter calls bind for each position, and
 * writing the state makes the reused view recompose with the new button. The frame's own
 * background takes the flat cell color.
 */
package pl.com.ralmetra.centauros.richContent.view.compose.table

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentButtonItem
import pl.com.ralmetra.centauros.richContent.domain.model.table.RichContentTableItemView
import pl.com.ralmetra.centauros.richContent.view.compose.RichContentButtonView

internal class ButtonTableViewHolderWrapper(
    context: Context,
    private val cellWidthPx: Int,
    private val redirectUriClick: (String) -> Unit,
) : FrameLayout(context) {

    private val itemState = mutableStateOf<RichContentTableItemView?>(null)

    private val composeView = ComposeView(context).apply {
        layoutParams = LayoutParams(cellWidthPx, LayoutParams.WRAP_CONTENT)
        setContent {
            // If the item is not a button, nothing is drawn, so only the background color shows.
            val item = itemState.value?.item as? RichContentButtonItem
            if (item != null) {
                RichContentButtonView(item, redirectUriClick)
            }
        }
    }

    init {
        addView(composeView)
    }

    fun bind(item: RichContentTableItemView) {
        itemState.value = item
        setBackgroundColor(item.cellBackground)
    }
}
