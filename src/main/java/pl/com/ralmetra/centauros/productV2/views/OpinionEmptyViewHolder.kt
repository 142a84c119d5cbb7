/*
 * A view holder for the empty-opinions row. create inflates the item layout through the parent's
 * inflateLayout extension, binds it, and wraps the binding.
 */
package pl.com.ralmetra.centauros.productV2.views

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ItemOpinonEmptyBinding

class OpinionEmptyViewHolder(val binding: ItemOpinonEmptyBinding): RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): OpinionEmptyViewHolder {
            val binding = ItemOpinonEmptyBinding.bind(parent.inflateLayout(R.layout.item_opinon_empty))
            return OpinionEmptyViewHolder(binding)
        }
    }
}
