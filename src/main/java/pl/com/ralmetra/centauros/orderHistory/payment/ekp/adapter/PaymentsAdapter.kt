/*
 * Lists GiftCardPayment entries in a RecyclerView with a single row type, each row a
 * PaymentViewHolder that shares the listener given at construction. New lists arrive through
 * ListAdapter's submitList, and DIFF_CALLBACK compares items by equality to work out which rows
 * changed.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.ekp.adapter

import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.giftcard.model.GiftCardPayment
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.interfaces.HistoryPaymentListener
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.viewHolders.PaymentViewHolder

class PaymentsAdapter(
	val listener: HistoryPaymentListener
) : ListAdapter<GiftCardPayment, RecyclerView.ViewHolder>(DIFF_CALLBACK){
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return PaymentViewHolder.create(parent, listener)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val activeItem = getItem(position)
		// This cast cannot fail, since onCreateViewHolder returns a PaymentViewHolder for every
		// view type.
		val itemHolder = holder as PaymentViewHolder
		itemHolder.bind(activeItem)
	}
}

/**
 * Rows count as the same only when equal, so a changed row is redrawn.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GiftCardPayment>() {
    // With equality used as identity, an edited payment is removed and re-inserted as a row rather
    // than updated in place.
    override fun areItemsTheSame(oldItem: GiftCardPayment, newItem: GiftCardPayment): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: GiftCardPayment, newItem: GiftCardPayment): Boolean = oldItem == newItem
}
