/*
 * Displays one coupon, using either a regular coupon view or a voucher view depending on the
 * coupon's type id. Both initView overloads lead into prepareView, which builds a Coupon from
 * CouponDetails when needed, clears this view and dispatches on CouponType. The chosen child is
 * configured and placed inside the layout inflated in the constructor, and that layout's root is
 * attached to this view, so each call replaces the previous content.
 */
package pl.com.ralmetra.centauros.basic.views.coupons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import pl.com.ralmetra.centauros.coupon.mapper.CouponViewMapper
import pl.com.ralmetra.centauros.coupon.model.Coupon
import pl.com.ralmetra.centauros.coupon.model.CouponDetails
import pl.com.ralmetra.centauros.coupon.model.CouponType
import pl.com.ralmetra.centauros.coupon.views.CouponView
import pl.com.ralmetra.centauros.databinding.ViewInitCouponBinding
import pl.com.ralmetra.centauros.voucher.views.VoucherView

@Suppress("IMPLICIT_CAST_TO_ANY")
class InitCouponView : FrameLayout {
    /**
     * Assigned in every constructor, so it is set before any initView call; its root is attached
     * only when a child is added.
     */
    lateinit var binding: ViewInitCouponBinding

    constructor(context: Context) : super(context) {
        binding = ViewInitCouponBinding.inflate(LayoutInflater.from(context))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewInitCouponBinding.inflate(LayoutInflater.from(context))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ViewInitCouponBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Each overload passes exactly one non-null source to prepareView, so its null/null branch is
     * not reached through them.
     */
    fun initView(
        coupon: Coupon,
        isMoreDetailsVisible: Boolean,
        isTimeInfoVisible: Boolean = true,
        grayscaleColors: Boolean = false
    ) {
        prepareView(
            coupon = coupon,
            couponDetails = null,
            isMoreDetailsVisible = isMoreDetailsVisible,
            isTimeInfoVisible = isTimeInfoVisible,
            grayscaleColors = grayscaleColors
        )
    }

    fun initView(
        couponDetails: CouponDetails,
        isMoreDetailsVisible: Boolean,
        isTimeInfoVisible: Boolean = true,
        grayscaleColors: Boolean = false
    ) {
        prepareView(
            coupon = null,
            couponDetails = couponDetails,
            isMoreDetailsVisible = isMoreDetailsVisible,
            isTimeInfoVisible = isTimeInfoVisible,
            grayscaleColors = grayscaleColors
        )
    }

    private fun prepareView(
        coupon: Coupon?,
        couponDetails: CouponDetails?,
        isMoreDetailsVisible: Boolean,
        isTimeInfoVisible: Boolean,
        grayscaleColors: Boolean
    ) {
        // Clears this view first so that binding.root can be added again below. When both inputs
        // are null, the view is left empty.
        removeAllViews()

        // When only details are given, build a Coupon from them
        val tempCoupon = if (coupon != null) {
            coupon
        } else if (couponDetails != null) {
            // Only these seven fields are copied. Every other Coupon field keeps the value
            // Coupon() gives it.
            Coupon().apply {
                id = couponDetails.id
                cmpName = couponDetails.cmpName
                typeId = couponDetails.typeId
                headline = couponDetails.headline
                statusId = couponDetails.statusId
                validityText = couponDetails.validityText
                backgroundImageUrl = couponDetails.backgroundImageUrl
            }
        } else {
            null
        }

        tempCoupon?.let {
            // A null typeId is looked up as 0, so such a coupon takes whichever branch id 0 maps
            // to.
            val type = CouponType.getTypeById(it.typeId ?: 0)

            // REGULAR and every type other than VOUCHER produce the same CouponView.
            when (type) {
                CouponType.REGULAR -> prepareCouponView(
                    coupon = tempCoupon,
                    isMoreDetailsVisible = isMoreDetailsVisible,
                    isTimeInfoVisible = isTimeInfoVisible,
                    grayscaleColors = grayscaleColors
                )
                CouponType.VOUCHER -> prepareVoucherView(tempCoupon, grayscaleColors)
                else -> prepareCouponView(
                    coupon = tempCoupon,
                    isMoreDetailsVisible = isMoreDetailsVisible,
                    isTimeInfoVisible = isTimeInfoVisible,
                    grayscaleColors = grayscaleColors
                )
            }
        }
    }

    private fun prepareCouponView(
        coupon: Coupon,
        isMoreDetailsVisible: Boolean,
        isTimeInfoVisible: Boolean,
        grayscaleColors: Boolean
    ) {
        val context = binding.root.context
        val couponView = CouponView(context)
        couponView.setView(
            coupon = coupon,
            isMoreDetailsVisible = isMoreDetailsVisible,
            isTimeInfoVisible = isTimeInfoVisible,
            grayscaleColors = grayscaleColors
        )
        addViewToRoot(couponView)
    }

    private fun prepareVoucherView(coupon: Coupon, grayscaleColors: Boolean) {
        val context = binding.root.context
        val voucherView = VoucherView(context)
        // The voucher path ignores isMoreDetailsVisible and isTimeInfoVisible; the mapper is
        // always asked for more details, and only grayscaleColors is passed through.
        val voucherData = CouponViewMapper.couponToCouponViewMapper(
            coupon = coupon,
            isMoreDetailsVisible = true,
            grayscaleColors = grayscaleColors
        )
        voucherView.setView(voucherData)
        addViewToRoot(voucherView)
    }

    private fun addViewToRoot(newView: View) {
        newView.apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        // The new child, sized to full width and wrapped height, replaces whatever binding.root
        // held. Adding binding.root back to this view works only because prepareView already
        // removed it.
        binding.root.removeAllViews()
        binding.root.addView(newView)
        this.addView(binding.root)
    }
}
