/*
 * Shows a search suggestion that has no category and passes a tap to the listener with a null
 * category.
 */
package pl.com.ralmetra.centauros.searchV6.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.textColorResource
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.databinding.ViewSearchHintBinding
import pl.com.ralmetra.centauros.searchV6.model.SearchSuggestion

class SuggestionViewHolder(
    itemView: View,
    private val searchSuggestionActionListener: SearchSuggestionAdapter.SearchSuggestionActionListener
) : RecyclerView.ViewHolder(itemView) {
    val binding by lazy { ViewSearchHintBinding.bind(itemView) }

    fun bind(searchSuggestion: SearchSuggestion) {
        binding.searchHintText.text = searchSuggestion.suggestion
        // A suggestion with a color string gets that color through saveParseColor; without one the
        // text falls back to v6_text_color, which also clears any color left from an earlier bind
        // of this recycled row.
        searchSuggestion.color?.let {
            binding.searchHintText.setTextColor(saveParseColor(it))
        } ?: run {
            binding.searchHintText.textColorResource = R.color.v6_text_color
        }
        binding.root.setOnClickListener {
            searchSuggestionActionListener.onSuggestionClick(searchSuggestion, null)
        }
    }
}
