/*
 * Builds a coupons section whose constructor inflates its layout into itself. setItems fills it
 * with a count of active coupons, plus either a multi-coupon list or a single coupon view. An
 * empty list returns early, so the view's earlier contents and visibility stay as they were.
 */
package pl.com.ralmetra.centauros.ralmetraGo.adapters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.coupon.model.Coupon
import pl.com.ralmetra.centauros.databinding.RalmetraGoCouponsBinding

class RalmetraGoCouponsView : RelativeLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = RalmetraGoCouponsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * All three constructors reach the inflating one, so binding is set before any call to
     * setItems.
     */
    val binding: RalmetraGoCouponsBinding

    fun setItems(items: List<Coupon>, clickListener: (Coupon) -> Unit) {
        if (items.isEmpty()) return

        binding.run {
            title.isVisible = true
            // The active count both chooses the plural form and is the number formatted into it.
            // For example, 3 active coupons out of 5 uses the form for 3.
            activeCounter.text = root
                .resources
                .getQuantityString(
                    R.plurals.active_plurals,
                    items
                        .filter { it.isActive }
                        .size,
                    items
                        .filter { it.isActive }
                        .size
                )

            // Two or more coupons go to the list view. Exactly one coupon goes to the single
            // coupon view, whose whole surface passes that coupon to clickListener.
            if (items.size > 1) {
                couponsView.show()
                singleCouponView.hide()

                couponsView.setItems(items, clickListener)
            } else {
                couponsView.hide()
                singleCouponView.show()

                singleCouponView.initView(items.first(), true)
                singleCouponView.setOnClickListener {
                    clickListener(items.first())
                }
            }
        }
        visibility = VISIBLE
    }
}
