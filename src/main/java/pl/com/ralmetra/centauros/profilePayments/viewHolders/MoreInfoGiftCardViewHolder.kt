/*
 * Shows one GroupInfo as a titled block with an optional subtitle and a nested list of content
 * points. create inflates the layout. bind sets the title, shows or hides the subtitle, and hands
 * contentPoints to this holder's own InfoAdapter, which backs the inner RecyclerView. A recycled
 * holder keeps its adapter and only swaps that adapter's list.
 */
package pl.com.ralmetra.centauros.profilePayments.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ViewHolderProfilePaymentMoreInfoGiftCardBinding
import pl.com.ralmetra.centauros.profilePayments.adapter.InfoAdapter
import pl.com.ralmetra.centauros.profilePayments.model.GroupInfo

class MoreInfoGiftCardViewHolder(val binding: ViewHolderProfilePaymentMoreInfoGiftCardBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * One adapter per holder, reused across binds rather than rebuilt for each item.
     */
    val adapter = InfoAdapter()

    fun bind(item: GroupInfo){
        binding.title.text = item.title
        // Null and empty content both hide the subtitle, so a recycled row never keeps an earlier
        // item's text.
        if(item.content.isNullOrEmpty()){
            binding.subtitle.hide()
        }else{
            binding.subtitle.text = item.content
            binding.subtitle.show()
        }

        // Setting the adapter again on each bind is harmless, because it is the same instance
        // every time.
        binding.recyclerView.adapter = adapter
        // The callback runs after the new list is committed and then redraws every inner row.
        adapter.submitList(item.contentPoints){
            adapter.notifyDataSetChanged()
        }
    }

    companion object{
        fun create(parent: ViewGroup): MoreInfoGiftCardViewHolder{
            val binding = ViewHolderProfilePaymentMoreInfoGiftCardBinding.bind(parent.inflateLayout(R.layout.view_holder_profile_payment_more_info_gift_card))
            return MoreInfoGiftCardViewHolder(binding)
        }
    }
}
