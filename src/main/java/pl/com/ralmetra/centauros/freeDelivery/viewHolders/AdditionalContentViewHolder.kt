/*
 * Shows one additional-content row of the free-delivery list. create inflates the row layout under
 * the given parent and wraps it in a view binding, and bind copies the inner item of an
 * AdditionalContentModel onto that binding.
 */
package pl.com.ralmetra.centauros.freeDelivery.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.setHtmlText
import pl.com.ralmetra.centauros.databinding.ViewHolderFreeDeliveryAdditionalContentBinding
import pl.com.ralmetra.centauros.freeDelivery.interfaces.FreeDeliveryListener
import pl.com.ralmetra.centauros.freeDelivery.model.FreeDeliveryModels

class AdditionalContentViewHolder(
    val binding: ViewHolderFreeDeliveryAdditionalContentBinding,
    val listener: FreeDeliveryListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The title is set as plain text, while the description goes through the setHtmlText
     * extension, so any markup in the description is handled there.
     */
    fun bind(item: FreeDeliveryModels.AdditionalContentModel) = with(binding) {
        title.setText(item.item.title)
        description.setHtmlText(item.item.description)
    }


    companion object {
        fun create(
            parent: ViewGroup,
            listener: FreeDeliveryListener
        ): AdditionalContentViewHolder = AdditionalContentViewHolder(
            binding = ViewHolderFreeDeliveryAdditionalContentBinding.bind(
                parent.inflateLayout(
                    R.layout.view_holder_free_delivery_additional_content
                )
            ),
            listener = listener
        )
    }
}
