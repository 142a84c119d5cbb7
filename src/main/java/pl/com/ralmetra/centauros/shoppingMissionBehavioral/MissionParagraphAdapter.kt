/*
 * Feeds a RecyclerView from a list of BaseHolder rows of two kinds, checked lines and plain
 * paragraphs. Each row's viewType is its enum ordinal, and that ordinal selects both the view
 * holder to create and the cast used when binding. The list diff treats rows of the same kind as
 * the same item and compares their text for content changes.
 */
package pl.com.ralmetra.centauros.shoppingMissionBehavioral

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.catalogV6.model.BaseHolder

class MissionParagraphAdapter: ListAdapter<BaseHolder, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    private enum class ViewType {
        CHECKED,
        PARAGRAPH;

        companion object {
            /**
             * An ordinal with no matching entry falls back to PARAGRAPH, so 5 maps to PARAGRAPH.
             */
            fun fromOrdinal(ordinal: Int): ViewType = entries.find { it.ordinal == ordinal } ?: PARAGRAPH
        }
    }

    class CheckedHolder(val text: String): BaseHolder {
        override val viewType: Int = ViewType.CHECKED.ordinal
        override fun areContentsSame(newItem: Any): Boolean {
            // The safe cast makes a non-CheckedHolder give null, which never equals text, so the
            // result is false.
            return (newItem as? CheckedHolder)?.text == text
        }

    }
    class ParagraphHolder(val text: String): BaseHolder {
        override val viewType: Int = ViewType.PARAGRAPH.ordinal
        override fun areContentsSame(newItem: Any): Boolean {
            return (newItem as? ParagraphHolder)?.text == text
        }

    }

    /**
     * The viewType comes from getItemViewType: 0 creates the checked row and 1 creates the
     * paragraph row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when(ViewType.entries[viewType]) {
            ViewType.CHECKED -> MissionParagraphCheckViewHolder.create(parent)
            ViewType.PARAGRAPH ->  MissionParagraphViewHolder.create(parent)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when(ViewType.fromOrdinal(item.viewType)) {
            // The casts assume that a row reporting CHECKED is a CheckedHolder and that a row
            // reporting PARAGRAPH is a ParagraphHolder, which both holder classes keep.
            ViewType.CHECKED -> (holder as MissionParagraphCheckViewHolder).bind(item as CheckedHolder)
            ViewType.PARAGRAPH ->  (holder as MissionParagraphViewHolder).bind(item as ParagraphHolder)
        }

    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }
}

/**
 * Rows match when they are of the same holder type; their contents by areContentsSame.
 */
private val DIFF_CALLBACK: DiffUtil.ItemCallback<BaseHolder> =
    object : DiffUtil.ItemCallback<BaseHolder>() {
        override fun areItemsTheSame(oldItem: BaseHolder, newItem: BaseHolder): Boolean = oldItem.viewType == newItem.viewType

        override fun areContentsTheSame(oldItem: BaseHolder, newItem: BaseHolder): Boolean = oldItem.areContentsSame(newItem)
    }
