/*
 * Shows payment card list items in a RecyclerView. getItemViewType maps each item's subtype to a
 * view type, onCreateViewHolder builds the matching holder, and onBindViewHolder fills it. List
 * updates are diffed with DIFF_CALLBACK.
 */
package pl.com.ralmetra.centauros.paymentCardList.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.paymentCardList.model.PaymentCardListItemsModel
import pl.com.ralmetra.centauros.paymentCardList.viewHolder.AddPaymentCardViewHolder
import pl.com.ralmetra.centauros.paymentCardList.viewHolder.PaymentCardViewHolder

/**
 * The user's payment cards, each opening its details, and a last row that adds a card.
 */
class PaymentCardListAdapter(val listener: PaymentCardListListener) :
    ListAdapter<PaymentCardListItemsModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any view type other than PAYMENT_CARD, which here means ADD_PAYMENT_CARD, gets the
            // add-card holder; both holders share the listener.
            PAYMENT_CARD -> PaymentCardViewHolder.create(parent, listener)
            else -> AddPaymentCardViewHolder.create(parent, listener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below holds because only PaymentCardItem positions get PAYMENT_CARD, the view
        // type that builds a PaymentCardViewHolder.
        when (holder) {
            is AddPaymentCardViewHolder -> holder.bind()
            is PaymentCardViewHolder -> holder.bind(getItem(position) as PaymentCardListItemsModel.PaymentCardItem)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With no else branch this when compiles only while these two subtypes cover every
        // PaymentCardListItemsModel, so a new subtype needs a view type here.
        return when (getItem(position)) {
            is PaymentCardListItemsModel.AddPaymentCardItem -> ADD_PAYMENT_CARD
            is PaymentCardListItemsModel.PaymentCardItem -> PAYMENT_CARD
        }
    }

    companion object {
        private const val ADD_PAYMENT_CARD = 1
        private const val PAYMENT_CARD = 2
    }
}

/**
 * Both checks use equals, so an item with any changed field is reported as a removed row plus an
 * inserted one rather than an updated row.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PaymentCardListItemsModel>() {

    override fun areItemsTheSame(oldItem: PaymentCardListItemsModel, newItem: PaymentCardListItemsModel): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: PaymentCardListItemsModel, newItem: PaymentCardListItemsModel): Boolean =
        oldItem == newItem
}
