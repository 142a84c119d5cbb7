/*
 * Shows a checkout row whose add button forwards clicks to
 * CheckoutListener.onClickAddAddressDelivery. create inflates the layout and builds the holder.
 * The button reacts only after bind runs, since bind is what attaches the click handler.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutListener
import pl.com.ralmetra.centauros.databinding.ViewholderDeliveryAddAddressBinding

class DeliveryAddAddressViewHolder(
    val binding: ViewholderDeliveryAddAddressBinding,
    val listener: CheckoutListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        // Setting the handler replaces any earlier one, so calling bind again does not stack
        // listeners.
        binding.add.setOnClickListener {
            listener.onClickAddAddressDelivery()
        }
    }

    companion object {

        fun create(parent: ViewGroup, listener: CheckoutListener): DeliveryAddAddressViewHolder {
            val binding = ViewholderDeliveryAddAddressBinding.bind(parent.inflateLayout(R.layout.viewholder_delivery_add_address))

            return DeliveryAddAddressViewHolder(binding, listener)
        }
    }
}
