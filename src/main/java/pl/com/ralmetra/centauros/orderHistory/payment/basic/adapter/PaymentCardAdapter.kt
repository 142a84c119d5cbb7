/*
 * Shows a list of payment cards plus an add-card entry in a RecyclerView, and passes the given
 * HistoryPaymentListener to every holder it creates. getItemViewType turns each item's subtype
 * into a PaymentCardViewTyp ordinal, onCreateViewHolder turns that ordinal back into a holder, and
 * onBindViewHolder gives the item to the matching holder.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.basic.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.EmptyViewHolder
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.checkout.model.CheckoutPaymentCard
import pl.com.ralmetra.centauros.checkout.model.PaymentCardViewTyp
import pl.com.ralmetra.centauros.orderHistory.payment.basic.interfaces.HistoryPaymentListener
import pl.com.ralmetra.centauros.orderHistory.payment.basic.viewHolders.AddPaymentCardViewHolder
import pl.com.ralmetra.centauros.orderHistory.payment.basic.viewHolders.PaymentCardViewHolder

/**
 * Both checks use plain equality, so an item whose data changes counts as a different item and is
 * animated as a removal and insertion rather than an update.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CheckoutPaymentCard>() {
    override fun areItemsTheSame(
        oldItem: CheckoutPaymentCard,
        newItem: CheckoutPaymentCard
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: CheckoutPaymentCard,
        newItem: CheckoutPaymentCard
    ): Boolean {
        return oldItem == newItem
    }
}

class PaymentCardAdapter(val listener: HistoryPaymentListener) :
    ListAdapter<CheckoutPaymentCard, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PaymentCardViewTyp.CARD.ordinal -> return PaymentCardViewHolder.create(parent, listener)
            PaymentCardViewTyp.ADD.ordinal -> return AddPaymentCardViewHolder.create(
                parent,
                listener
            )
            else -> EmptyViewHolder(parent.inflateLayout(R.layout.holder_empty_view))
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = getItem(position)
        // Only card rows receive their model, and the cast relies on getItemViewType having given
        // this position the CARD type; the add row binds with no data.
        when (holder) {
            is PaymentCardViewHolder -> holder.bind(model as CheckoutPaymentCard.Card)
            is AddPaymentCardViewHolder -> holder.bind()
        }
    }


    override fun getItemViewType(position: Int): Int {
        // With no else branch this when compiles only if Card and Add cover every
        // CheckoutPaymentCard, so a new subtype needs a new view type here.
        return when (val item = getItem(position)) {
            is CheckoutPaymentCard.Card -> PaymentCardViewTyp.CARD.ordinal
            is CheckoutPaymentCard.Add -> PaymentCardViewTyp.ADD.ordinal
        }
    }
}
