/*
 * Lists gift card images, each row made by GiftCardViewHolder with the shared listener. Rows are
 * matched by url, and a row is rebound only when its selected flag changes.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import pl.com.ralmetra.centauros.giftcard.model.GiftCardImageCard
import pl.com.ralmetra.centauros.giftcard.redesign.listener.GiftCardListener
import pl.com.ralmetra.centauros.giftcard.redesign.viewHolder.GiftCardViewHolder

class CardAdapter(
    private val listener: GiftCardListener
) : ListAdapter<GiftCardImageCard, GiftCardViewHolder>(CardAdapterKt.DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftCardViewHolder {
        return GiftCardViewHolder.create(parent, listener)
    }

    override fun onBindViewHolder(holder: GiftCardViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}

private object CardAdapterKt {
    val DIFF_CALLBACK = object : androidx.recyclerview.widget.DiffUtil.ItemCallback<GiftCardImageCard>() {
        override fun areItemsTheSame(oldItem: GiftCardImageCard, newItem: GiftCardImageCard) = oldItem.url == newItem.url
        // Only selected is compared, so for an unchanged url a change to any other field leaves
        // the old row bound as it was.
        override fun areContentsTheSame(oldItem: GiftCardImageCard, newItem: GiftCardImageCard) = oldItem.selected == newItem.selected
    }
}
