/*
 * Binds a section header row that has a clear button. It shows the title text, sets the button
 * visible on every bind, and routes the button's tap to the listener's onClearHistory, which does
 * nothing unless the listener overrides it.
 */
package pl.com.ralmetra.centauros.searchV6.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.HolderSearchTitleBinding

class ClearViewHolder(itemView: View, private val searchSuggestionActionListener: SearchSuggestionAdapter.SearchSuggestionActionListener) : RecyclerView.ViewHolder(
    itemView) {

    val binding by lazy { HolderSearchTitleBinding.bind(itemView) }

    fun bind(text: String) {
        with(binding) {
            clearButton.visibility = View.VISIBLE
            clearButton.setOnClickListener { searchSuggestionActionListener.onClearHistory() }
            searchTitleText.text = text
            // Screen readers get the title, a space, then the header string resource, so a title
            // "Recent" is read as "Recent" followed by that label.
            searchTitleText.contentDescription = String.format("%s %s",
                                                               text,
                                                               binding.root.context.getString(
                                                                   R.string.content_description_header))
        }
    }
}
