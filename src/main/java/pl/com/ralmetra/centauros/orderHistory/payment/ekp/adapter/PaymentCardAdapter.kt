/*
 * Shows a list of CheckoutPaymentCard rows in a RecyclerView, where each row is either a saved
 * card or an add-card entry. getItemViewType turns each item's subtype into an enum ordinal, and
 * onCreateViewHolder turns that ordinal back into the matching holder. onBindViewHolder then casts
 * the item by the holder's type, so these three methods must stay in step. Both holder kinds get
 * the same listener passed in at construction.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.ekp.adapter

import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.EmptyViewHolder
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.checkout.model.CheckoutPaymentCard
import pl.com.ralmetra.centauros.checkout.model.PaymentCardViewTyp
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.interfaces.HistoryPaymentListener
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.viewHolders.AddPaymentCardViewHolder
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.viewHolders.PaymentCardViewHolder

class PaymentCardAdapter(
	val listener: HistoryPaymentListener
) : ListAdapter<CheckoutPaymentCard, RecyclerView.ViewHolder>(DIFF_CALLBACK){
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			// View-type codes are PaymentCardViewTyp ordinals, so reordering the enum changes the
			// numbers on both sides at once and they still match.
			PaymentCardViewTyp.CARD.ordinal -> {
				PaymentCardViewHolder.create(parent, listener)
			}
			PaymentCardViewTyp.ADD.ordinal -> {
				AddPaymentCardViewHolder.create(parent, listener)
			}
			else -> {
				// A blank placeholder for any other code; getItemViewType here only ever returns
				// the CARD or ADD ordinal.
				EmptyViewHolder(parent.inflateLayout(R.layout.holder_empty_view))
			}
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val activeItem = getItem(position)
		when (holder) {
			is PaymentCardViewHolder -> {
				// The cast holds because this holder is made only for the CARD code, which is
				// given only to Card items.
				holder.bind(activeItem as CheckoutPaymentCard.Card)
			}
			is AddPaymentCardViewHolder -> {
				holder.bind()
			}
		}
	}

	override fun getItemViewType(position: Int): Int {
		// The when has no else branch, so it must cover every CheckoutPaymentCard subtype, and a
		// new subtype will not compile until it is handled here.
		return when (getItem(position)) {
			is CheckoutPaymentCard.Card -> {
				PaymentCardViewTyp.CARD.ordinal
			}
			is CheckoutPaymentCard.Add -> {
				PaymentCardViewTyp.ADD.ordinal
			}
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
