/*
 * Shows the control that expands or collapses the summary's discount section. bind shows exactly
 * one of the expand and hide labels according to the expanded flag, and each label asks the
 * listener for the opposite state.
 */
package pl.com.ralmetra.centauros.checkoutV6.viewHolders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.checkoutV6.adapters.SummaryAdapter
import pl.com.ralmetra.centauros.databinding.HolderSummaryDiscountControlBinding

class SummaryDiscountControlViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * This must be assigned after construction, and while it is null, taps are ignored because of
     * the safe call.
     */
    var controlListener: SummaryAdapter.SummaryAdapterListener? = null
    val binding by lazy {
        HolderSummaryDiscountControlBinding.bind(itemView)
    }

    fun bind(expanded: Boolean) {
        if (!expanded) {
            binding.discountControlExpandTv.show()
            binding.discountControlHideTv.hide()
        } else {
            binding.discountControlExpandTv.hide()
            binding.discountControlHideTv.show()
        }

        // The labels only report the request, and redrawing the row with the new state is left to
        // the listener.
        binding.discountControlExpandTv.setOnClickListener {
            controlListener?.changeExpand(true)
        }

        binding.discountControlHideTv.setOnClickListener {
            controlListener?.changeExpand(false)
        }
    }
}
