package pl.com.ralmetra.centauros.orderHistory.payment.ekp.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.giftcard.model.GiftCardPayment
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.interfaces.HistoryPaymentListener
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.viewHolders.PaymentViewHolder

/**
 * Single view type: each GiftCardPayment row uses a PaymentViewHolder, and all holders share the
 * one listener passed at creation.
 */
class PaymentsAdapter(
	val listener: HistoryPaymentListener
) : ListAdapter<GiftCardPayment, RecyclerView.ViewHolder>(DIFF_CALLBACK){
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return PaymentViewHolder.create(parent, listener)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val activeItem = getItem(position)
		// The cast holds because onCreateViewHolder only returns a PaymentViewHolder.
		val itemHolder = holder as PaymentViewHolder
		itemHolder.bind(activeItem)
	}
}
