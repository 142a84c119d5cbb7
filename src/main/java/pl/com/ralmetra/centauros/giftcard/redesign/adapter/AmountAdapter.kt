/*
 * Shows AmountModel items as rows, each created by AmountViewHolder with the one listener passed
 * in and rebound from getItem on every bind.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import pl.com.ralmetra.centauros.giftcard.redesign.listener.GiftCardListener
import pl.com.ralmetra.centauros.giftcard.redesign.model.AmountModel
import pl.com.ralmetra.centauros.giftcard.redesign.viewHolder.AmountViewHolder

/**
 * DIFF_CALLBACK here is the package-level one, which matches items by class alone, so two amounts
 * of the same class count as one item and any field change rebinds it.
 */
class AmountAdapter(
    private val listener: GiftCardListener
) : ListAdapter<AmountModel, AmountViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmountViewHolder {
        return AmountViewHolder.create(parent, listener)
    }

    override fun onBindViewHolder(holder: AmountViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
