/*
 * Behaves like EmptyResultViewHolder: the binding is created lazily on the first bind, and the
 * search phrase, with null replaced by an empty string, is formatted into the no-results title.
 */
package pl.com.ralmetra.centauros.catalogV6.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.ViewSearchResultEmptyBinding

class EmptyResultViewHolderV2(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val binding: ViewSearchResultEmptyBinding by lazy {
        ViewSearchResultEmptyBinding.bind(itemView)
    }

    fun bind(searchPhrase: String?) {
        binding.searchNoResultTitle.text = itemView.context.getString(R.string.no_search_found_for_query, searchPhrase ?: "")
    }
}
