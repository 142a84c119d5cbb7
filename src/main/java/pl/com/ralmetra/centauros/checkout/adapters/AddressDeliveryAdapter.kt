/*
 * Shows the delivery address choices as a list whose rows are either saved addresses or a single
 * add-address entry. The submitted list is diffed with DIFF_CALLBACK. getItemViewType maps each
 * item to an AddressDeliveryViewType ordinal, and onCreateViewHolder turns that ordinal back into
 * the matching holder. onBindViewHolder relies on that pairing for its cast, and both holders
 * receive the same listener.
 */
package pl.com.ralmetra.centauros.checkout.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.EmptyViewHolder
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.checkout.deliveries.viewHolders.DeliveryAddAddressViewHolder
import pl.com.ralmetra.centauros.checkout.deliveries.viewHolders.DeliveryAddressViewHolder
import pl.com.ralmetra.centauros.checkout.interfaces.CheckoutListener
import pl.com.ralmetra.centauros.checkout.model.AddressDeliveryViewType
import pl.com.ralmetra.centauros.checkout.model.CheckoutDeliveryAddress

class AddressDeliveryAdapter(val listener: CheckoutListener):
    ListAdapter<CheckoutDeliveryAddress, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<CheckoutDeliveryAddress> =
            object : DiffUtil.ItemCallback<CheckoutDeliveryAddress>() {
                // Saved addresses match by savedForm.id, so an edited address that keeps its id is
                // updated in place. An Address never matches an Add, and an Add row matches any
                // other Add.
                override fun areItemsTheSame(oldItem: CheckoutDeliveryAddress, newItem: CheckoutDeliveryAddress) =
                    if(oldItem is CheckoutDeliveryAddress.Address && newItem is CheckoutDeliveryAddress.Address){
                        oldItem.savedForm.id == newItem.savedForm.id
                    } else
                        oldItem.javaClass == newItem.javaClass

                override fun areContentsTheSame(oldItem: CheckoutDeliveryAddress, newItem: CheckoutDeliveryAddress) =
                    oldItem == newItem
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            AddressDeliveryViewType.ADDRESS.ordinal -> DeliveryAddressViewHolder.create(parent, listener)
            AddressDeliveryViewType.ADD.ordinal -> DeliveryAddAddressViewHolder.create(parent, listener)
            else -> EmptyViewHolder(parent.inflateLayout(R.layout.holder_empty_view))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // The cast to Address holds because only Address items produce the ADDRESS view type; an
        // EmptyViewHolder matches neither branch and is left unbound.
        when(holder){
            is DeliveryAddressViewHolder -> holder.bind(item as CheckoutDeliveryAddress.Address)
            is DeliveryAddAddressViewHolder -> holder.bind()
        }
    }

    /**
     * The when needs no else because Address and Add cover every subtype, so a new subtype must be
     * added here and in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = when(getItem(position)){
        is CheckoutDeliveryAddress.Address -> AddressDeliveryViewType.ADDRESS.ordinal
        is CheckoutDeliveryAddress.Add -> AddressDeliveryViewType.ADD.ordinal
    }
}
