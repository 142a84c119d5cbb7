/*
 * Shows an adapter title row: the binding root is a text view whose text is set from the item's
 * string resource id.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.basic

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.model.AdapterItems
import pl.com.ralmetra.centauros.databinding.ViewHolderTitleListBinding

class TitleViewHolder(val binding: ViewHolderTitleListBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AdapterItems.Title) {
        binding.root.setText(item.textId)
    }

    companion object {
        /**
         * Inflates view_holder_title_list against the parent via inflateLayout and binds the view
         * it returns.
         */
        fun create(parent: ViewGroup): TitleViewHolder {
            return TitleViewHolder(
                ViewHolderTitleListBinding.bind(
                    parent.inflateLayout(R.layout.view_holder_title_list)
                )
            )
        }
    }
}
