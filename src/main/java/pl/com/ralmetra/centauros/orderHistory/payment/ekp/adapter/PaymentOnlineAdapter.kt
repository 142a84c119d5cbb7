/*
 * Lists GiftCardBank entries in a RecyclerView with a single row type, each row built by
 * PaymentOnlineViewHolder with the onClick callback given at construction. getItemViewType is not
 * overridden, so every row has the same view type and onCreateViewHolder can ignore viewType.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.ekp.adapter

import androidx.recyclerview.widget.DiffUtil
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.giftcard.model.GiftCardBank
import pl.com.ralmetra.centauros.orderHistory.payment.ekp.viewHolders.PaymentOnlineViewHolder

class PaymentOnlineAdapter(
	val onClick: (item: GiftCardBank) -> Unit
) : ListAdapter<GiftCardBank, RecyclerView.ViewHolder>(DIFF_CALLBACK){
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return PaymentOnlineViewHolder.create(parent, onClick)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val activeItem = getItem(position)
		// This cast cannot fail because onCreateViewHolder only ever creates a
		// PaymentOnlineViewHolder.
		val itemHolder = holder as PaymentOnlineViewHolder
		itemHolder.bind(activeItem)
	}
}

/**
 * Rows count as the same only when equal, so a changed row is redrawn.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GiftCardBank>() {
    override fun areItemsTheSame(oldItem: GiftCardBank, newItem: GiftCardBank): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: GiftCardBank, newItem: GiftCardBank): Boolean = oldItem == newItem
}
