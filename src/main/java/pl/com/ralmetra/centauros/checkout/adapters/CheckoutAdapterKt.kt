@file:JvmName("CheckoutAdapterKt")

package pl.com.ralmetra.centauros.checkout.adapters

import androidx.recyclerview.widget.DiffUtil

import pl.com.ralmetra.centauros.checkout.model.CheckoutItems

/**
 * Items match by class alone, so each checkout item kind is expected at most once per list.
 */
internal val DIFF_CALLBACK: DiffUtil.ItemCallback<CheckoutItems> =
    object : DiffUtil.ItemCallback<CheckoutItems>() {
        // Address items are never treated as the same, so they are always rebound
        override fun areItemsTheSame(oldItem: CheckoutItems, newItem: CheckoutItems) =
            if (oldItem is CheckoutItems.AddressDelivery && newItem is CheckoutItems.AddressDelivery) {
                // With no match, DiffUtil removes and re-inserts the address row on every update.
                false
            } else oldItem::class.java == newItem::class.java

        override fun areContentsTheSame(oldItem: CheckoutItems, newItem: CheckoutItems) = when {
            oldItem is CheckoutItems.AddressDelivery && newItem is CheckoutItems.AddressDelivery -> false
            else -> oldItem == newItem
        }
    }
