/*
 * Shows a payment card list that mixes an add-card entry with card entries, each routed to its own
 * view holder by item subtype. getItemViewType maps each item to a view type, onCreateViewHolder
 * builds the matching holder with the shared listener, and onBindViewHolder casts the item to the
 * subtype that holder expects. Submitted lists are diffed with DIFF_CALLBACK.
 */
package pl.com.ralmetra.centauros.ralmetraGo.dataprofile.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.paymentCardList.model.PaymentCardListItemsModel
import pl.com.ralmetra.centauros.ralmetraGo.dataprofile.viewholder.TakeAndGoProfileAddPaymentCardViewHolder
import pl.com.ralmetra.centauros.ralmetraGo.dataprofile.viewholder.TakeAndGoProfilePaymentCardViewHolder

class TakeAndGoProfilePaymentAdapter(val listener: TakeAndGoProfilePaymentCardListListener) :
    ListAdapter<PaymentCardListItemsModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Any view type other than the two constants falls back to the add-card holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ADD_PAYMENT_CARD -> TakeAndGoProfileAddPaymentCardViewHolder.create(parent, listener)
            PAYMENT_CARD -> TakeAndGoProfilePaymentCardViewHolder.create(parent, listener)
            else -> TakeAndGoProfileAddPaymentCardViewHolder.create(parent, listener)
        }
    }

    /**
     * The casts hold because each holder was created from the view type of the item at its
     * position. A holder of any other class is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is TakeAndGoProfileAddPaymentCardViewHolder -> holder.bind(item as PaymentCardListItemsModel.AddPaymentCardItem)
            is TakeAndGoProfilePaymentCardViewHolder -> holder.bind(item as PaymentCardListItemsModel.PaymentCardItem)
        }
    }

    override fun getItemViewType(position: Int): Int {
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
 * Both checks use equals, so an item whose data changes is reported as a removal plus an insertion
 * rather than an in-place change.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PaymentCardListItemsModel>() {

    override fun areItemsTheSame(
        oldItem: PaymentCardListItemsModel,
        newItem: PaymentCardListItemsModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: PaymentCardListItemsModel,
        newItem: PaymentCardListItemsModel
    ): Boolean {
        return oldItem == newItem
    }
}
