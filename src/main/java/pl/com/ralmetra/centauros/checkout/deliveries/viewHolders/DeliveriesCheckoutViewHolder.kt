/*
 * Displays a checkout row made of an error view and a nested list of deliveries. create inflates
 * the layout and wraps its binding. bind then sets the error's visibility from the item and passes
 * the item's deliveries to a single DeliveriesAdapter, which is built with the same
 * CheckoutListener.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkout.adapters.DeliveriesAdapter
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutListener
import pl.com.ralmetra.centauros.checkout.model.CheckoutItems
import pl.com.ralmetra.centauros.databinding.ViewholderDeliveriesCheckoutBinding

class DeliveriesCheckoutViewHolder(
    val binding: ViewholderDeliveriesCheckoutBinding,
    val listener: CheckoutListener
) : RecyclerView.ViewHolder(binding.root) {

    private val adapter = DeliveriesAdapter(listener)

    fun bind(item: CheckoutItems.Deliveries) {
        // Both branches are needed because a recycled holder keeps the visibility left by its
        // previous item.
        if(item.showError)
            binding.error.show()
        else
            binding.error.hide()

        binding.recyclerView.adapter = adapter
        adapter.submitList(item.deliveries)
        // Forces every nested row to rebind after the new list is handed over.
        adapter.notifyDataSetChanged()
    }

    companion object {

        fun create(parent: ViewGroup, listener: CheckoutListener): DeliveriesCheckoutViewHolder {
            val binding = ViewholderDeliveriesCheckoutBinding.bind(parent.inflateLayout(R.layout.viewholder_deliveries_checkout))

            return DeliveriesCheckoutViewHolder(binding, listener)
        }
    }
}
