/*
 * Lists checkout payment entries of two kinds, a saved Card and an Add entry, with
 * PaymentCardViewTyp ordinals linking getItemViewType to onCreateViewHolder. The Card holder
 * receives its item, while the Add holder binds without data. Both holders share the listener
 * passed in.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.EmptyViewHolder
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.checkout.model.CheckoutPaymentCard
import pl.com.ralmetra.centauros.checkout.model.PaymentCardViewTyp
import pl.com.ralmetra.centauros.giftcard.redesign.listener.GiftCardListener
import pl.com.ralmetra.centauros.giftcard.redesign.viewHolder.AddPaymentCardViewHolder
import pl.com.ralmetra.centauros.giftcard.redesign.viewHolder.PaymentCardViewHolder

class PaymentCardAdapter(val listener: GiftCardListener) :
    ListAdapter<CheckoutPaymentCard, RecyclerView.ViewHolder>(PaymentCardAdapterKt.DIFF_CALLBACK) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            PaymentCardViewTyp.CARD.ordinal -> PaymentCardViewHolder.create(
                parent, listener
            )

            PaymentCardViewTyp.ADD.ordinal -> AddPaymentCardViewHolder.create(
                parent, listener
            )

            else -> EmptyViewHolder(parent.inflateLayout(R.layout.holder_empty_view))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Card holders only come from the CARD type, which getItemViewType gives only to Card
        // items, so the cast holds.
        if (holder is PaymentCardViewHolder) {
            holder.bind(item as CheckoutPaymentCard.Card)
        } else if (holder is AddPaymentCardViewHolder) {
            holder.bind()
        }
    }

    /**
     * The when has no else, so it compiles only while Card and Add cover every CheckoutPaymentCard
     * subtype; adding a subtype forces a new branch here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is CheckoutPaymentCard.Card -> PaymentCardViewTyp.CARD.ordinal
        is CheckoutPaymentCard.Add -> PaymentCardViewTyp.ADD.ordinal
    }
}

private object PaymentCardAdapterKt {
    val DIFF_CALLBACK = object : androidx.recyclerview.widget.DiffUtil.ItemCallback<CheckoutPaymentCard>() {
        // Identity uses full equality, so an edited card is seen as a removal plus an insertion
        // rather than a change. areContentsTheSame is only reached for items already equal, where
        // it returns true.
        override fun areItemsTheSame(oldItem: CheckoutPaymentCard, newItem: CheckoutPaymentCard) = oldItem == newItem
        override fun areContentsTheSame(oldItem: CheckoutPaymentCard, newItem: CheckoutPaymentCard) = oldItem == newItem
    }
}
