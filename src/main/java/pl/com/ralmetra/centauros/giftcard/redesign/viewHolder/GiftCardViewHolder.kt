/*
 * Shows one gift card image in a list, outlines it when selected, and hands a tap on the row to
 * the listener as a selection of that card.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.viewHolder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.loadUrlPicasso
import pl.com.ralmetra.centauros.basic.extensions.toDp
import pl.com.ralmetra.centauros.databinding.ViewHolderGiftCardBinding
import pl.com.ralmetra.centauros.giftcard.model.GiftCardImageCard
import pl.com.ralmetra.centauros.giftcard.redesign.listener.GiftCardListener

class GiftCardViewHolder(
    val binding: ViewHolderGiftCardBinding,
    val listener: GiftCardListener
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup, listener: GiftCardListener): GiftCardViewHolder {
            return GiftCardViewHolder(
                ViewHolderGiftCardBinding.bind(parent.inflateLayout(R.layout.view_holder_gift_card)),
                listener
            )
        }

    }


    fun bind(item: GiftCardImageCard) {
        binding.imgCard.loadUrlPicasso(item.url)
        // The width is set on every bind, 2 dp when selected and 0 otherwise, so a recycled holder
        // never keeps the border of a previously selected card.
        binding.container.strokeWidth = if (item.selected) 2.toDp else 0
        binding.root.setOnClickListener {
            listener.onSelectGiftCard(item)
        }
    }


}
