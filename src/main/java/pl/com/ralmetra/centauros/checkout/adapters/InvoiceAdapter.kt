/*
 * Shows CheckoutInvoice entries at checkout, each in an InvoiceViewHolder built with the
 * CheckoutListener.
 */
package pl.com.ralmetra.centauros.checkout.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutListener
import pl.com.ralmetra.centauros.checkout.model.CheckoutInvoice
import pl.com.ralmetra.centauros.checkout.viewHolders.InvoiceViewHolder

class InvoiceAdapter(
    val listener: CheckoutListener
) : ListAdapter<CheckoutInvoice, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        InvoiceViewHolder.create(parent, listener)

    /**
     * Binding assumes every holder is an InvoiceViewHolder, which holds as long as
     * onCreateViewHolder creates no other type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as InvoiceViewHolder).bind(item)
    }

}

/**
 * With equality for both checks, areContentsTheSame is only reached for equal items and so always
 * returns true.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CheckoutInvoice>() {
    override fun areItemsTheSame(oldItem: CheckoutInvoice, newItem: CheckoutInvoice) = oldItem == newItem

    override fun areContentsTheSame(oldItem: CheckoutInvoice, newItem: CheckoutInvoice) = oldItem == newItem
}
