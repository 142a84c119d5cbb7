/*
 * Builds the coupon header text from an active or not-active label followed by the count in
 * parentheses, with the count drawn smaller and in base_400.
 */
package pl.com.ralmetra.centauros.profile.adapter

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.databinding.HolderCouponHeaderBinding

class CouponHeaderViewHolder(
    val binding: HolderCouponHeaderBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(isActive: Boolean, activeCouponCount: Int) {
        val labelRes =
            if (isActive) R.string.active_coupons_count else R.string.not_active_coupons_count
        val label = binding.root.resources.getString(labelRes)
        val countStr = " ($activeCouponCount)"
        val span = SpannableString(label + countStr)
        // The range starts after the space: for a six-character label and a count of 3, countStr "
        // (3)" has length 4, so the span covers indices 7 to 10, which is just "(3)".
        span.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.base_400
                )
            ), label.length + 1, label.length + countStr.length,
            0
        )
        // Uses the same range as the colour span and shrinks the count to 80% of the label size.
        span.setSpan(
            RelativeSizeSpan(0.8f),
            label.length + 1,
            label.length + countStr.length,
            0
        )
        binding.couponLabel.setText(span)
    }
}
