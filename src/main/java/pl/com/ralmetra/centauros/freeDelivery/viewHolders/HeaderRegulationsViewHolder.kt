/*
 * Shows the regulations header row of the free-delivery list. bind sets the title and sends button
 * taps to the shared FreeDeliveryListener with the item's buttonUrl, and create inflates and binds
 * the layout.
 */
package pl.com.ralmetra.centauros.freeDelivery.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewHolderFreeDeliveryHeaderRegulationsBinding
import pl.com.ralmetra.centauros.freeDelivery.interfaces.FreeDeliveryListener
import pl.com.ralmetra.centauros.freeDelivery.model.FreeDeliveryModels

class HeaderRegulationsViewHolder(
    val binding: ViewHolderFreeDeliveryHeaderRegulationsBinding,
    val listener: FreeDeliveryListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: FreeDeliveryModels.HeaderRegulationsModel) = with(binding) {
        title.setText(item.title)
        // The click listener is replaced on every bind, so a recycled holder reports the URL of
        // the item it currently shows, not that of an earlier item.
        button.setOnClickListener {
            listener.onClickButton(item.buttonUrl)
        }
    }


    companion object {
        fun create(
            parent: ViewGroup,
            listener: FreeDeliveryListener
        ): HeaderRegulationsViewHolder = HeaderRegulationsViewHolder(
            binding = ViewHolderFreeDeliveryHeaderRegulationsBinding.bind(
                parent.inflateLayout(R.layout.view_holder_free_delivery_header_regulations)
            ),
            listener = listener
        )
    }
}
