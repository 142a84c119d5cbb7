/*
 * Binds a row that shows the given text and, when tapped anywhere, asks the shared listener to
 * show all categories.
 */
package pl.com.ralmetra.centauros.searchV6.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.databinding.HolderSearchAllActegoriesBinding
import pl.com.ralmetra.centauros.searchV6.model.AllCategoryHolder

class AllCategoryViewHolder(itemView: View, val searchSuggestionActionListener: SearchSuggestionAdapter.SearchSuggestionActionListener) : RecyclerView.ViewHolder(itemView) {

    val binding by lazy { HolderSearchAllActegoriesBinding.bind(itemView) }

    fun bind(allCategoryHolder: AllCategoryHolder) {
        with(binding) {
            holderSuggestionCategoryAll.text = allCategoryHolder.text
            // onShowAllCategoriesClick has an empty default body in the listener interface, so
            // this tap does nothing unless the listener overrides it.
            root.setOnClickListener { searchSuggestionActionListener.onShowAllCategoriesClick() }
        }
    }
}
