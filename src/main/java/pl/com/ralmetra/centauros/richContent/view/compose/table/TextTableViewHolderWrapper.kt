/*
 * One table cell that RecyclerView can hold: a FrameLayout wraps a ComposeView sized to the cell
 * width in pixels. bind stores the item in a Compose state, and that change recomposes the
 * content. It also replaces the cell's background drawable each time. Cell items that are not text
 * items draw nothing.
 */
package pl.com.ralmetra.centauros.richContent.view.compose.table

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentTextItem
import pl.com.ralmetra.centauros.richContent.domain.model.table.RichContentTableItemView
import pl.com.ralmetra.centauros.richContent.view.compose.DefaultContentPadding
import pl.com.ralmetra.centauros.richContent.view.compose.text.RichContentTextWithImageView

class TextTableViewHolderWrapper(
    context: Context,
    private val cellWidthPx: Int,
    private val cellWidth: Dp,
) : FrameLayout(context) {
    /**
     * The same padding appears twice: it is passed to the text view as textPadding, and it is also
     * applied around the view as outer padding, with its corner radius used for the clip.
     */
    private val contentPadding = DefaultContentPadding(8.dp, 8.dp, 8.dp, 8.dp)
    /**
     * The state starts as null, so the cell stays empty until bind is first called.
     */
    private val itemState: MutableState<RichContentTableItemView?> = mutableStateOf(null)
    private val composeView =
        ComposeView(context).apply {
            // cellWidthPx and cellWidth are expected to describe the same width; the first sizes
            // this view and the second goes to the composable.
            layoutParams = FrameLayout.LayoutParams(cellWidthPx, FrameLayout.LayoutParams.WRAP_CONTENT)
            setContent {
                // Only text cells are rendered; other item types leave the cell empty
                (itemState.value?.item as? RichContentTextItem)?.let {
                    RichContentTextWithImageView(
                        it,
                        it.image,
                        cellWidth,
                        textPadding = contentPadding,
                        modifier =
                        Modifier
                            .padding(
                                start = contentPadding.startPadding,
                                top = contentPadding.topPadding,
                                end = contentPadding.endPadding,
                                bottom = contentPadding.bottomPadding,
                            )
                            .clip(RoundedCornerShape(contentPadding.cornerRadius))
                            .background(Color.Transparent),
                    )
                }
            }
        }

    init {
        addView(composeView)
    }

    /**
     * The composable reads itemState, so writing a new item here is enough to redraw a reused
     * holder. No view needs to be rebuilt.
     */
    fun bind(item: RichContentTableItemView) {
        itemState.value = item

        // The sizes in dp are turned into pixels with the truncating Dp.roundToPx(context)
        // extension, which uses this view's context.
        val backgroundDrawable =
            ItemDrawableUtil.createNestedShapeBackground(
                item.cellBackground,
                0f,
                item.contentBackground,
                16.dp.roundToPx(context).toFloat(),
                8.dp.roundToPx(context),
            )

        // The drawable replaces the old one, so a reused cell never keeps the background of its
        // last item.
        background = backgroundDrawable
    }
}
