package pl.com.ralmetra.centauros.filterV6.adapters

import androidx.recyclerview.widget.DiffUtil
import pl.com.ralmetra.centauros.news.model.PremiereSortOrder

val FILTER_SELECTABLE_SORT_DIFF_CALLBACK = object : DiffUtil.ItemCallback<PremiereSortOrder>() {
    override fun areItemsTheSame(oldItem: PremiereSortOrder, newItem: PremiereSortOrder): Boolean {
        // Rows are matched by query.
        return oldItem.query == newItem.query
    }

    // Contents are also compared only by query, so other changes to an item with the same
    // query do not rebind its row.
    override fun areContentsTheSame(oldItem: PremiereSortOrder, newItem: PremiereSortOrder): Boolean = oldItem.query == newItem.query
}
