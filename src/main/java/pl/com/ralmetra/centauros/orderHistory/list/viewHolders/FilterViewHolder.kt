/*
 * Binds one filter capsule of the order-history list: create inflates the layout and pairs its
 * binding with a FilterListener, and bind styles the capsule as selected or unselected and reports
 * clicks with the capsule's orderType.
 */
package pl.com.ralmetra.centauros.orderHistory.list.viewHolders

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.ViewholderOrderHistoryFilterBinding
import pl.com.ralmetra.centauros.orderHistory.list.interfaces.FilterListener
import pl.com.ralmetra.centauros.orderHistory.list.model.FilterCapsule

class FilterViewHolder(val binding: ViewholderOrderHistoryFilterBinding, val listener: FilterListener) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(parent: ViewGroup, listener: FilterListener): FilterViewHolder {
            return FilterViewHolder(
                    binding = ViewholderOrderHistoryFilterBinding.bind(parent.inflateLayout(R.layout.viewholder_order_history_filter)),
                    listener = listener)
        }
    }

    fun bind(item: FilterCapsule) {
        with(binding) {
            capsuleButton.text = item.name
            capsuleButtonSelected.text = item.name
            // Both buttons get the same text and opposite hide/show calls, so a recycled holder
            // drops the state of the item it showed before.
            if (item.isSelect) {
                capsuleButton.hide()
                capsuleButtonSelected.show()
            } else {
                capsuleButton.show()
                capsuleButtonSelected.hide()
            }
            // Only the unselected button gets a click listener, and it is re-set on each bind so
            // the lambda captures the current item.
            capsuleButton.setOnClickListener {
                listener.onClickFilter(item.orderType)
            }
        }
    }
}
