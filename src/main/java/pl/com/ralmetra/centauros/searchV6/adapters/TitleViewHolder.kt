/*
 * Shows a section title row in the search list.
 */
package pl.com.ralmetra.centauros.searchV6.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.HolderSearchTitleBinding

class TitleViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    val binding by lazy { HolderSearchTitleBinding.bind(itemView) }

    fun bind(text: String) {
        binding.searchTitleText.text = text
        // Screen readers hear the title followed by the localized header label, so the row is
        // announced as a header.
        binding.searchTitleText.contentDescription =
            "$text ${binding.root.context.getString(R.string.content_description_header)}"
    }
}
