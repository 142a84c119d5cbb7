/*
 * Feeds a RecyclerView of table cells and turns each RichContentTableItemView into a cell view
 * picked by the class of its item. getItemViewType maps the item class to a type id.
 * onCreateViewHolder builds the matching wrapper at the shared cell width, and onBindViewHolder
 * hands the position's data to that wrapper's bind. Every cell gets the same width, and each
 * wrapper keeps its own Compose state when it is reused.
 */
package pl.com.ralmetra.centauros.richContent.view.compose.table

import android.view.ViewGroup
import androidx.compose.ui.unit.Dp
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentButtonItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentImageItem
import pl.com.ralmetra.centauros.richContent.domain.model.RichContentTextItem
import pl.com.ralmetra.centauros.richContent.domain.model.table.RichContentTableItemView

internal class ComposeGridAdapter(
    private val data: List<RichContentTableItemView>,
    private val cellWidth: Dp,
    private val redirectUriClick: (String) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemViewType returns these ids and onCreateViewHolder compares against them. They must
     * stay distinct, so that RecyclerView reuses a holder of one kind only for items of that kind.
     */
    companion object {
        val TEXT_TYPE = 1

        val BUTTON_TYPE = 2

        val IMAGE_TYPE = 3

        val UNKNOWN_TYPE = 4
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a RichContentTextItem yields TEXT_TYPE (1), which creates a
        // TextTableViewHolderWrapper. Any item class not matched here falls to UNKNOWN_TYPE and
        // gets the empty cell.
        return when (data[position].item) {
            is RichContentImageItem -> IMAGE_TYPE
            is RichContentButtonItem -> BUTTON_TYPE
            is RichContentTextItem -> TEXT_TYPE
            else -> UNKNOWN_TYPE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {

        return if (viewType == IMAGE_TYPE) {
            val width = cellWidth.roundToPx(parent.context)
            val wrapper = ImageTableViewHolderWrapper(
                context = parent.context,
                cellWidthPx = width,
                cellWidth = cellWidth,
            )
            // The wrapper itself holds the bound state, so a bare anonymous ViewHolder is enough.
            object : RecyclerView.ViewHolder(wrapper) {}
        } else if (viewType == BUTTON_TYPE) {
            val width = cellWidth.roundToPx(parent.context)
            val wrapper = ButtonTableViewHolderWrapper(
                context = parent.context,
                cellWidthPx = width,
                redirectUriClick = redirectUriClick,
            )
            object : RecyclerView.ViewHolder(wrapper) {}
        } else if (viewType == TEXT_TYPE) {
            val width = cellWidth.roundToPx(parent.context)
            val wrapper = TextTableViewHolderWrapper(
                context = parent.context,
                cellWidthPx = width,
                cellWidth = cellWidth,
            )
            object : RecyclerView.ViewHolder(wrapper) {}
        } else {
            val width = cellWidth.roundToPx(parent.context)
            val wrapper = EmptyTableViewHolderWrapper(
                context = parent.context,
                cellWidthPx = width,
            )
            object : RecyclerView.ViewHolder(wrapper) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = data[position]
        // This dispatches on the wrapper's class, not the view type. The else cast holds only
        // because onCreateViewHolder builds no other kind of view.
        when (val itemView = holder.itemView) {
            is ImageTableViewHolderWrapper -> itemView.bind(view)
            is ButtonTableViewHolderWrapper -> itemView.bind(view)
            is TextTableViewHolderWrapper -> itemView.bind(view)
            else -> (itemView as EmptyTableViewHolderWrapper).bind(view)
        }
    }

    override fun getItemCount(): Int = data.size
}
