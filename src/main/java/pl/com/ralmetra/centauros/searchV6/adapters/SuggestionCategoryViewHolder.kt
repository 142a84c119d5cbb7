/*
 * Shows one search suggestion together with the category path it belongs to, and reports a tap on
 * the row to the listener with both the suggestion and that category.
 */
package pl.com.ralmetra.centauros.searchV6.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.databinding.ViewSearchCategorySuggestionBinding
import pl.com.ralmetra.centauros.searchV6.model.SearchCategory
import pl.com.ralmetra.centauros.searchV6.model.SearchSuggestion

class SuggestionCategoryViewHolder(
    itemView: View,
    private val searchSuggestionActionListener: SearchSuggestionAdapter.SearchSuggestionActionListener
) : RecyclerView.ViewHolder(itemView) {
    val binding by lazy { ViewSearchCategorySuggestionBinding.bind(itemView) }

    fun bind(searchSuggestion: SearchSuggestion, searchCategory: SearchCategory) {
        binding.searchSugestionCategory.text = searchCategory.pathName
        binding.searchSugestionText.text = searchSuggestion.suggestion
        // The click listener is replaced on each bind, so a recycled row reports the pair it
        // currently shows.
        binding.root.setOnClickListener {
            searchSuggestionActionListener.onSuggestionClick(searchSuggestion, searchCategory)
        }
    }
}
