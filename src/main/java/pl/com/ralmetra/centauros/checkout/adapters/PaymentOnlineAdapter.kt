/*
 * Lists Bank choices for online payment; the onClick callback given to the adapter is passed into
 * each PaymentOnlineViewHolder, which binds one Bank per row.
 */
package pl.com.ralmetra.centauros.checkout.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.checkout.viewHolders.PaymentOnlineViewHolder
import pl.com.ralmetra.centauros.payment.model.Bank

class PaymentOnlineAdapter(
    val onClick: (Bank) -> Unit
) : ListAdapter<Bank, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PaymentOnlineViewHolder.create(parent, onClick)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as PaymentOnlineViewHolder).bind(item)
    }

}

/**
 * Banks match only when fully equal, so a bank with any changed field is treated as a new row.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Bank>() {
    override fun areItemsTheSame(oldItem: Bank, newItem: Bank) = oldItem == newItem

    override fun areContentsTheSame(oldItem: Bank, newItem: Bank) = oldItem == newItem
}
