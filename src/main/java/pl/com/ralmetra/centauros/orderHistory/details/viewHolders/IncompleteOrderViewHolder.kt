/*
 * Holds the incomplete-order row of the order-history details list in a RecyclerView holder.
 * create inflates the layout for parent and binds it, and bind accepts an IncompleteOrderModel but
 * reads nothing from it, so the row shows only what the layout itself contains.
 */
package pl.com.ralmetra.centauros.orderHistory.details.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.databinding.ViewholderOrderHistoryIncompleteOrderBinding
import pl.com.ralmetra.centauros.orderHistory.details.model.OrderHistoryModels

class IncompleteOrderViewHolder(
    val binding: ViewholderOrderHistoryIncompleteOrderBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): IncompleteOrderViewHolder {
            val view =
                ViewholderOrderHistoryIncompleteOrderBinding.bind(parent.inflateLayout(R.layout.viewholder_order_history_incomplete_order))
            return IncompleteOrderViewHolder(view)
        }
    }

    fun bind(item: OrderHistoryModels.IncompleteOrderModel) = with(binding) {
    }
}
