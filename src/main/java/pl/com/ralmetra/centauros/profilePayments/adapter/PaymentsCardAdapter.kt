/*
 * Lists saved payment card tokens. The click callback given to the constructor is passed to every
 * PaymentCardViewHolder when it is created, and rows are diffed by token value.
 */
package pl.com.ralmetra.centauros.profilePayments.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.payment.model.CardToken
import pl.com.ralmetra.centauros.profilePayments.viewHolders.PaymentCardViewHolder

/**
 * All rows share the one listener; the adapter only forwards it to each holder it creates.
 */
class PaymentsCardAdapter(val listener: (CardToken) -> Unit) :  ListAdapter<CardToken, RecyclerView.ViewHolder>(DIFF_CALLBACK)
{
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = PaymentCardViewHolder.create(parent,listener)


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as PaymentCardViewHolder).bind(item as CardToken)
    }

}

/**
 * A row is the same card when value matches, and it is rebound only when preferred or status
 * changes; edits to other fields leave the shown row as it is.
 */
private val DIFF_CALLBACK = object : androidx.recyclerview.widget.DiffUtil.ItemCallback<CardToken>() {
    override fun areItemsTheSame(oldItem: CardToken, newItem: CardToken) = oldItem.value == newItem.value
    override fun areContentsTheSame(oldItem: CardToken, newItem: CardToken) = oldItem.preferred == newItem.preferred && oldItem.status == newItem.status
}
