/*
 * Displays one delivery info entry as plain text. create inflates the view_holder_info layout
 * against the parent and wraps its binding, and bind copies the item's text into the single
 * TextView, replacing whatever an earlier item left there.
 */
package pl.com.ralmetra.centauros.basket.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basket.model.DeliveryInfoItems
import pl.com.ralmetra.centauros.databinding.ViewHolderInfoBinding

class InfoViewHolder(val binding: ViewHolderInfoBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: DeliveryInfoItems.Info) {
        binding.textView.text=item.text
    }

    companion object {
        fun create(parent: ViewGroup): InfoViewHolder {
            val binding = ViewHolderInfoBinding.bind(
                parent.inflateLayout(
                    R.layout.view_holder_info
                )
            )
            return InfoViewHolder(binding)
        }
    }
}
