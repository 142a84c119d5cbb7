/*
 * Holds the static information row of the order-history list: create inflates the layout and binds
 * it, and the class has no bind method, so nothing in the view changes per position.
 */
package pl.com.ralmetra.centauros.orderHistory.list.viewHolders

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderOrderHistoryListInfoBinding

class InfoViewHolder(val binding: ViewholderOrderHistoryListInfoBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup): InfoViewHolder {
            return InfoViewHolder(
                    binding = ViewholderOrderHistoryListInfoBinding.bind(parent.inflateLayout(R.layout.viewholder_order_history_list_info))
            )
        }
    }
}
