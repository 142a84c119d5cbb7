/*
 * Shows a single calendar-style coupon by building a CouponViewCalendar from the given details and
 * placing it inside the layout inflated at construction. initView may be called repeatedly. It
 * first clears this view, then addViewToRoot swaps the content of the inflated root and reattaches
 * that root, so only the latest coupon is shown.
 */
package pl.com.ralmetra.centauros.basic.views.coupons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import pl.com.ralmetra.centauros.coupon.model.CouponDetails
import pl.com.ralmetra.centauros.coupon.views.CouponViewCalendar
import pl.com.ralmetra.centauros.databinding.CouponViewAdventCalendarBinding

class InitCalendarCouponView : FrameLayout {
    /**
     * Inflated with no parent, so this view has no children until initView runs.
     */
    private val binding: CouponViewAdventCalendarBinding =
        CouponViewAdventCalendarBinding.inflate(LayoutInflater.from(context))

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun initView(
        couponDetails: CouponDetails,
        isTimeInfoVisible: Boolean = true
    ) {
        // Detaching binding.root here is required because addViewToRoot adds it again, and Android
        // throws if a view that already has a parent is added.
        removeAllViews()
        prepareCouponView(couponDetails, isTimeInfoVisible)
    }

    private fun prepareCouponView(coupon: CouponDetails, isTimeInfoVisible: Boolean) {
        val context = binding.root.context
        val couponView = CouponViewCalendar(context)
        couponView.setView(
            couponDetails = coupon,
            isTimeInfoVisible = isTimeInfoVisible
        )
        addViewToRoot(couponView)
    }

    private fun addViewToRoot(newView: View) {
        newView.apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        binding.root.removeAllViews()
        binding.root.addView(newView)
        this.addView(binding.root)
    }
}
