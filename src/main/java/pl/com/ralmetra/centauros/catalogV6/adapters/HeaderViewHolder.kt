/*
 * Holds a catalog header row whose only content is a title string, set through a view binding that
 * is created lazily on the first bind.
 */
package pl.com.ralmetra.centauros.catalogV6.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.databinding.ItemCatalogHeaderBinding

class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val binding: ItemCatalogHeaderBinding by lazy { ItemCatalogHeaderBinding.bind(itemView) }

    fun bind(title: String){
        binding.suggestionHeaderValue.text = title
    }
}
