/*
 * Shows a toggle row with either an expand label or a hide label, picked by the expanded flag
 * passed to bind, and reports taps through an optional listener. The holder never flips its own
 * state: a tap only calls changeExpand, so the caller must rebind with the new flag before the
 * other label appears. After each tap, an accessibility focus event is sent to the opposite label.
 */
package pl.com.ralmetra.centauros.basket.viewHolders

import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.inflateLayout
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.databinding.HolderDiscountControlBinding

class DiscountControlViewHolder(val binding: HolderDiscountControlBinding) : RecyclerView.ViewHolder(binding.root) {
    interface DiscountActionListener {
        fun changeExpand(expand: Boolean)
    }

    companion object {
        fun create(parent: ViewGroup): DiscountControlViewHolder {
            val binding = HolderDiscountControlBinding.bind(
                parent.inflateLayout(
                    R.layout.holder_discount_control
                )
            )
            return DiscountControlViewHolder(binding)
        }
    }

    /**
     * When this is null, taps only send the accessibility event, because both handlers call it
     * through a safe call.
     */
    var discountActionListener: DiscountActionListener? = null

    fun bind(expanded: Boolean) {
        if (!expanded) {
            binding.discountControlExpandTv.show()
            binding.discountControlHideTv.hide()
        } else {
            binding.discountControlExpandTv.hide()
            binding.discountControlHideTv.show()
        }

        // Handlers are set again on every bind; the lambda reads the listener field when tapped,
        // not when bound.
        binding.discountControlExpandTv.setOnClickListener {
            discountActionListener?.changeExpand(true)
            binding.discountControlHideTv.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }

        binding.discountControlHideTv.setOnClickListener {
            discountActionListener?.changeExpand(false)
            binding.discountControlExpandTv?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }
    }
}
