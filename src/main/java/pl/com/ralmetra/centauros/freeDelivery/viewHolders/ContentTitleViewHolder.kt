/*
 * Shows a title row of the free-delivery list. create inflates the row layout under the parent and
 * binds it, and bind writes the model's title into the title view.
 */
package pl.com.ralmetra.centauros.freeDelivery.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewHolderFreeDeliveryContentTitleBinding
import pl.com.ralmetra.centauros.freeDelivery.interfaces.FreeDeliveryListener
import pl.com.ralmetra.centauros.freeDelivery.model.FreeDeliveryModels

class ContentTitleViewHolder(
    val binding: ViewHolderFreeDeliveryContentTitleBinding,
    val listener: FreeDeliveryListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: FreeDeliveryModels.ContentTitleModel) = with(binding) {
        title.setText(item.title)
    }


    companion object {
        /**
         * The layout is inflated against the parent first because the binding's bind call needs an
         * existing view, and that view's root becomes the holder's itemView.
         */
        fun create(parent: ViewGroup, listener: FreeDeliveryListener): ContentTitleViewHolder =
            ContentTitleViewHolder(
                binding = ViewHolderFreeDeliveryContentTitleBinding.bind(
                    parent.inflateLayout(R.layout.view_holder_free_delivery_content_title)
                ),
                listener = listener
            )
    }
}
