/*
 * Draws the row that expands or collapses the discount list and passes the user's choice outward.
 * bind shows one of two labels according to the item's expand flag. It hides the whole row when
 * the order's discount total is exactly zero, and wires each label to changeExpand. The holder
 * keeps no expand state of its own, so a tap changes the screen only through whatever the listener
 * does next.
 */
package pl.com.ralmetra.centauros.takeAndGo.personal.viewholder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.HolderDiscountControlBinding
import pl.com.ralmetra.centauros.takeAndGo.personal.model.VerificationAgeItem

class TakeAndGoVerificationExpandViewHolder(val binding: HolderDiscountControlBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * This is the callback through which the row hands the requested expand state to its owner.
     */
    interface TakeAndGoVerificationExpandListener {
        fun changeExpand(expand: Boolean)
    }

    fun bind(expanded: VerificationAgeItem.VerificationExpanded?, listener: TakeAndGoVerificationExpandListener?) {

        // Only an explicit false shows the expand label. A null item or a null flag falls into the
        // else branch and shows the hide label, just as true does.
        if (expanded?.expand == false) {
            binding.discountControlExpandTv.show()
            binding.discountControlHideTv.hide()
        } else {
            binding.discountControlExpandTv.hide()
            binding.discountControlHideTv.show()
        }
        // The comparison is exact against 0.0. A null summary or a null discountsValue compares
        // unequal, so the row stays as it is.
        if (expanded?.takeAndGoOrderResponse?.summary?.discountsValue == 0.0) {
            binding.root.hide()
        }

        // Tapping expand requests true, and tapping hide requests false. With a null listener,
        // both taps do nothing.
        binding.discountControlExpandTv.setOnClickListener {
            listener?.changeExpand(true)
        }
        binding.discountControlHideTv.setOnClickListener {
            listener?.changeExpand(false)

        }

    }

    companion object {
        fun create(parent: ViewGroup): TakeAndGoVerificationExpandViewHolder {
            return HolderDiscountControlBinding.bind(parent.inflateLayout(R.layout.holder_discount_control)).run {
                TakeAndGoVerificationExpandViewHolder(this)
            }
        }
    }
}
