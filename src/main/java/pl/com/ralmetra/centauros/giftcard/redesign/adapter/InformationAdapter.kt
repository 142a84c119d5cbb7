/*
 * Lists InfoCard items with a single holder type, InfoCardViewHolder, so viewType is ignored.
 * Cards are matched by title and rebound when any field differs.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.giftcard.redesign.model.InfoCard
import pl.com.ralmetra.centauros.giftcard.redesign.viewHolder.InfoCardViewHolder

class InformationAdapter : ListAdapter<InfoCard, RecyclerView.ViewHolder>(InformationAdapterKt.DIFF_CALLBACK) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return InfoCardViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because onCreateViewHolder only ever returns InfoCardViewHolder and the
        // list holds only InfoCard items.
        val item = getItem(position)
        (holder as InfoCardViewHolder).bind(item as InfoCard)
    }
}

private object InformationAdapterKt {
    val DIFF_CALLBACK = object : androidx.recyclerview.widget.DiffUtil.ItemCallback<InfoCard>() {
        // Two cards with the same title are treated as the same item, whatever their other fields.
        override fun areItemsTheSame(oldItem: InfoCard, newItem: InfoCard) = oldItem.title == newItem.title
        override fun areContentsTheSame(oldItem: InfoCard, newItem: InfoCard) = oldItem == newItem
    }
}
