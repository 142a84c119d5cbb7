/*
 * Shows saved payment cards and an add-card row in a RecyclerView. getItemViewType maps each
 * CheckoutPaymentCard subtype to a PaymentCardViewTyp ordinal, onCreateViewHolder turns that
 * ordinal back into a holder, and onBindViewHolder binds by holder type, so these three must stay
 * in step. Both holder kinds receive the same listener, which carries row actions out of the
 * adapter.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.rgo.adapter

import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.EmptyViewHolder
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.checkout.model.CheckoutPaymentCard
import pl.com.ralmetra.centauros.checkout.model.PaymentCardViewTyp
import pl.com.ralmetra.centauros.orderHistory.payment.rgo.interfaces.HistoryPaymentListener
import pl.com.ralmetra.centauros.orderHistory.payment.rgo.viewHolders.AddPaymentCardViewHolder
import pl.com.ralmetra.centauros.orderHistory.payment.rgo.viewHolders.PaymentCardViewHolder

class PaymentCardAdapter (val listener: HistoryPaymentListener) :
    ListAdapter<CheckoutPaymentCard, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == PaymentCardViewTyp.CARD.ordinal) {
            PaymentCardViewHolder.create(parent, listener)
        } else if (viewType == PaymentCardViewTyp.ADD.ordinal) {
            AddPaymentCardViewHolder.create(parent, listener)
        } else {
            // Fallback for any viewType not matched above; getItemViewType in this class returns
            // only the CARD or ADD ordinal.
            EmptyViewHolder(parent.inflateLayout(R.layout.holder_empty_view))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is PaymentCardViewHolder) {
            // The cast holds because a PaymentCardViewHolder is created only for the CARD ordinal,
            // which getItemViewType returns only for Card items.
            holder.bind(item as CheckoutPaymentCard.Card)
        } else if (holder is AddPaymentCardViewHolder) {
            // The add row takes no data from its item.
            holder.bind()
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // With no else branch, this when must cover every CheckoutPaymentCard subtype to compile,
        // so adding a subtype forces a view type decision here.
        return when (item) {
            is CheckoutPaymentCard.Card -> PaymentCardViewTyp.CARD.ordinal
            is CheckoutPaymentCard.Add -> PaymentCardViewTyp.ADD.ordinal
        }
    }
}

/**
 * Rows count as the same only when equal, so a changed row is redrawn.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CheckoutPaymentCard>() {
    override fun areItemsTheSame(oldItem: CheckoutPaymentCard, newItem: CheckoutPaymentCard): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: CheckoutPaymentCard, newItem: CheckoutPaymentCard): Boolean = oldItem == newItem
}
