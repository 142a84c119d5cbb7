/*
 * Lists discount entries as name and value pairs. ListAdapter compares each submitted list with
 * the previous one through DiffCallback.
 */
package pl.com.ralmetra.centauros.ralmetraGo.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class RalmetraGoDiscountListAdapter : ListAdapter<Map.Entry<String, String>, RalmetraGoDiscountListItemViewHolder>(
    DiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RalmetraGoDiscountListItemViewHolder.create(parent)

    override fun onBindViewHolder(holder: RalmetraGoDiscountListItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class DiffCallback : DiffUtil.ItemCallback<Map.Entry<String, String>>() {
        /**
         * Two items match only when both key and value are equal, because map entries compare
         * both. A changed value therefore shows up as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItem: Map.Entry<String, String>, newItem: Map.Entry<String, String>): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Map.Entry<String, String>, newItem: Map.Entry<String, String>): Boolean {
            return oldItem.value == newItem.value
        }
    }
}
