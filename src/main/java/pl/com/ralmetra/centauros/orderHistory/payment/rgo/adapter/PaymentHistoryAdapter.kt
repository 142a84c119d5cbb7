/*
 * Builds the payment section of order history as a list of section rows: payments, the selected
 * payment, agreements and Valid items. getItemViewType maps each PaymentHistoryItems subtype to a
 * CheckoutViewType ordinal, onCreateViewHolder picks a holder for that ordinal, and
 * onBindViewHolder casts the item to the subtype that holder expects. The listener is handed to
 * every content holder so their clicks reach the caller. Valid rows and unknown types fall back to
 * an empty layout that is never bound.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.rgo.adapter

import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.EmptyViewHolder
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.checkout.model.CheckoutViewType
import pl.com.ralmetra.centauros.orderHistory.payment.rgo.interfaces.HistoryPaymentListener
import pl.com.ralmetra.centauros.orderHistory.payment.rgo.model.PaymentHistoryItems
import pl.com.ralmetra.centauros.orderHistory.payment.rgo.viewHolders.AgreementsViewHolder
import pl.com.ralmetra.centauros.orderHistory.payment.rgo.viewHolders.PaymentSelectedViewHolder
import pl.com.ralmetra.centauros.orderHistory.payment.rgo.viewHolders.PaymentsViewHolder

class PaymentHistoryAdapter(val listener: HistoryPaymentListener) :
    ListAdapter<PaymentHistoryItems, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CheckoutViewType.PAYMENTS.ordinal -> {
                PaymentsViewHolder.create(parent, listener)
            }
            CheckoutViewType.PAYMENTS_SELECTED.ordinal -> {
                PaymentSelectedViewHolder.create(parent, listener)
            }
            CheckoutViewType.AGREEMENTS.ordinal -> {
                AgreementsViewHolder.create(parent, listener)
            }
            CheckoutViewType.VALID.ordinal -> {
                // A Valid item has no visible content; it gets the same empty holder as the
                // fallback below.
                EmptyViewHolder(parent.inflateLayout(R.layout.holder_empty_view))
            }
            else -> {
                EmptyViewHolder(parent.inflateLayout(R.layout.holder_empty_view))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // An EmptyViewHolder matches none of these branches, so Valid rows are left unbound.
        if (holder is PaymentsViewHolder) {
            // Each cast relies on getItemViewType: for example, a Payments item yields PAYMENTS,
            // which creates a PaymentsViewHolder, so the holder type implies the item type.
            holder.bind(item as PaymentHistoryItems.Payments)
        } else if (holder is PaymentSelectedViewHolder) {
            holder.bind(item as PaymentHistoryItems.SelectedPayment)
        } else if (holder is AgreementsViewHolder) {
            holder.bind(item as PaymentHistoryItems.Agreements)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The else branch sends any other subtype to VALID, so it is shown as the empty row rather
        // than causing a crash.
        return when (getItem(position)) {
            is PaymentHistoryItems.Payments -> CheckoutViewType.PAYMENTS.ordinal
            is PaymentHistoryItems.SelectedPayment -> CheckoutViewType.PAYMENTS_SELECTED.ordinal
            is PaymentHistoryItems.Agreements -> CheckoutViewType.AGREEMENTS.ordinal
            is PaymentHistoryItems.Valid -> CheckoutViewType.VALID.ordinal
            else -> CheckoutViewType.VALID.ordinal
        }
    }
}

/**
 * Rows count as the same only when equal, so a changed row is redrawn.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PaymentHistoryItems>() {
    override fun areItemsTheSame(oldItem: PaymentHistoryItems, newItem: PaymentHistoryItems): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: PaymentHistoryItems, newItem: PaymentHistoryItems): Boolean = oldItem == newItem
}
