/*
 * Lists saved payment cards and an add-card entry, picking a holder per row from the
 * CheckoutPaymentCard subtype. getItemViewType returns a PaymentCardViewTyp ordinal,
 * onCreateViewHolder turns it into the matching holder, and onBindViewHolder binds by holder type,
 * with Card rows getting their data and the add row none.
 */
package pl.com.ralmetra.centauros.checkout.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.EmptyViewHolder
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutListener
import pl.com.ralmetra.centauros.checkout.model.CheckoutPaymentCard
import pl.com.ralmetra.centauros.checkout.model.PaymentCardViewTyp
import pl.com.ralmetra.centauros.checkout.viewHolders.AddPaymentCardViewHolder
import pl.com.ralmetra.centauros.checkout.viewHolders.PaymentCardViewHolder

class PaymentCardAdapter(
    val listener: CheckoutListener
) : ListAdapter<CheckoutPaymentCard, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Any other view type gets an EmptyViewHolder inflated from holder_empty_view, which
     * onBindViewHolder leaves unbound since its when has no branch for it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        PaymentCardViewTyp.CARD.ordinal -> PaymentCardViewHolder.create(parent, listener)
        PaymentCardViewTyp.ADD.ordinal -> AddPaymentCardViewHolder.create(parent, listener)
        else -> EmptyViewHolder(parent.inflateLayout(R.layout.holder_empty_view))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is PaymentCardViewHolder -> holder.bind(item as CheckoutPaymentCard.Card)
            is AddPaymentCardViewHolder -> holder.bind()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With no else branch, the when must cover every CheckoutPaymentCard subtype, so a new
        // subtype fails to compile until it gets a view type here.
        return when (getItem(position)) {
            is CheckoutPaymentCard.Card -> PaymentCardViewTyp.CARD.ordinal
            is CheckoutPaymentCard.Add -> PaymentCardViewTyp.ADD.ordinal
        }
    }
}

private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CheckoutPaymentCard>() {
    override fun areItemsTheSame(oldItem: CheckoutPaymentCard, newItem: CheckoutPaymentCard) = oldItem == newItem

    override fun areContentsTheSame(oldItem: CheckoutPaymentCard, newItem: CheckoutPaymentCard) = oldItem == newItem
}
