/*
 * Shows CheckoutContactDetails rows, each in a ContactDetailsViewHolder built with the shared
 * CheckoutListener; lists given to submitList are diffed against the current one with the private
 * callback below.
 */
package pl.com.ralmetra.centauros.checkout.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutListener
import pl.com.ralmetra.centauros.checkout.model.CheckoutContactDetails
import pl.com.ralmetra.centauros.checkout.viewHolders.ContactDetailsViewHolder

class ContactDetailsAdapter(
    val listener: CheckoutListener
) : ListAdapter<CheckoutContactDetails, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ContactDetailsViewHolder.create(parent, listener)

    /**
     * The cast holds because onCreateViewHolder only builds ContactDetailsViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as ContactDetailsViewHolder).bind(item)
    }

}

/**
 * Both checks use equals, so an edited entry is removed and reinserted rather than updated in
 * place.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CheckoutContactDetails>() {
    override fun areItemsTheSame(oldItem: CheckoutContactDetails, newItem: CheckoutContactDetails) = oldItem == newItem

    override fun areContentsTheSame(oldItem: CheckoutContactDetails, newItem: CheckoutContactDetails) = oldItem == newItem
}
