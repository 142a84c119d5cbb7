@file:JvmName("DropAlertProductsAdapterKt")

package pl.com.ralmetra.centauros.dropalert.adapters

import androidx.recyclerview.widget.DiffUtil
import pl.com.ralmetra.centauros.productV2.model.ListProduct

val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ListProduct>() {

    override fun areItemsTheSame(oldItem: ListProduct, newItem: ListProduct): Boolean {
        return oldItem.id == newItem.id
    }

    // Items that keep their id are rebound when any of their other fields
    // change.
    override fun areContentsTheSame(oldItem: ListProduct, newItem: ListProduct): Boolean = oldItem == newItem
}
