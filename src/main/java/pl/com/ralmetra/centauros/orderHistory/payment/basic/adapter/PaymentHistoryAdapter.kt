/*
 * Builds the payment section of an order-history screen from a list of PaymentHistoryItems, each
 * row being a payment list, the chosen payment or the agreements block. getItemViewType maps item
 * subtypes to CheckoutViewType ordinals, onCreateViewHolder turns the ordinal into a holder that
 * receives the shared listener, and onBindViewHolder casts the item to the subtype that holder
 * expects. Valid items and any unmatched subtype get an empty layout and are never bound.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.basic.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.EmptyViewHolder
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.checkout.model.CheckoutViewType
import pl.com.ralmetra.centauros.orderHistory.payment.basic.interfaces.HistoryPaymentListener
import pl.com.ralmetra.centauros.orderHistory.payment.basic.model.PaymentHistoryItems
import pl.com.ralmetra.centauros.orderHistory.payment.basic.viewHolders.AgreementsViewHolder
import pl.com.ralmetra.centauros.orderHistory.payment.basic.viewHolders.PaymentSelectedViewHolder
import pl.com.ralmetra.centauros.orderHistory.payment.basic.viewHolders.PaymentsViewHolder

/**
 * Equality decides both identity and content, so a changed item is replaced rather than updated in
 * place.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PaymentHistoryItems>() {
    override fun areItemsTheSame(
        oldItem: PaymentHistoryItems,
        newItem: PaymentHistoryItems
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: PaymentHistoryItems,
        newItem: PaymentHistoryItems
    ): Boolean {
        return oldItem == newItem
    }
}

class PaymentHistoryAdapter(val listener: HistoryPaymentListener) :
    ListAdapter<PaymentHistoryItems, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == CheckoutViewType.PAYMENTS.ordinal -> return PaymentsViewHolder.create(
                parent,
                listener
            )
            viewType == CheckoutViewType.PAYMENTS_SELECTED.ordinal -> return PaymentSelectedViewHolder.create(
                parent,
                listener
            )
            viewType == CheckoutViewType.AGREEMENTS.ordinal -> return AgreementsViewHolder.create(
                parent,
                listener
            )
            // VALID rows and any unknown view type inflate the same empty layout.
            viewType == CheckoutViewType.VALID.ordinal -> EmptyViewHolder(parent.inflateLayout(R.layout.holder_empty_view))
            else -> EmptyViewHolder(parent.inflateLayout(R.layout.holder_empty_view))
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = getItem(position)
        // The casts rely on getItemViewType having chosen the matching type; EmptyViewHolder rows
        // match no branch and get nothing bound.
        when (holder) {
            is PaymentsViewHolder -> holder.bind(model as PaymentHistoryItems.Payments)
            is PaymentSelectedViewHolder -> holder.bind(model as PaymentHistoryItems.SelectedPayment)
            is AgreementsViewHolder -> holder.bind(model as PaymentHistoryItems.Agreements)
        }

    }


    override fun getItemViewType(position: Int): Int {
        // Any subtype other than the three content kinds, Valid included, becomes VALID, so it is
        // shown as an empty row.
        return when (val item = getItem(position)) {
            is PaymentHistoryItems.Payments -> CheckoutViewType.PAYMENTS.ordinal
            is PaymentHistoryItems.SelectedPayment -> CheckoutViewType.PAYMENTS_SELECTED.ordinal
            is PaymentHistoryItems.Agreements -> CheckoutViewType.AGREEMENTS.ordinal
            is PaymentHistoryItems.Valid -> CheckoutViewType.VALID.ordinal
            else -> {
                return CheckoutViewType.VALID.ordinal
            }
        }
    }
}
