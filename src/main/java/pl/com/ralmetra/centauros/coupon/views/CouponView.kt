/*
 * Renders a coupon card from either a Coupon or a CouponDetails. Both setView overloads turn their
 * input into a CouponViewMapper so that one prepareView fills the card. prepareView loads the
 * background image, switches a grayscale filter, sets visibility and the validity text, and
 * renders the name and headline from HTML with an optional text colour.
 */
package pl.com.ralmetra.centauros.coupon.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.squareup.picasso.Picasso

import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.coupon.mapper.CouponViewMapper
import pl.com.ralmetra.centauros.coupon.model.Coupon
import pl.com.ralmetra.centauros.coupon.model.CouponDetails
import pl.com.ralmetra.centauros.databinding.CouponViewBinding

class CouponView : FrameLayout {
    /**
     * Inflated without a parent; every constructor clears the children and adds this root, so the
     * inflated card is the only child.
     */
    private val binding: CouponViewBinding by lazy { CouponViewBinding.inflate(LayoutInflater.from(context)) }
    private var mCouponDetails: CouponDetails? = null

    constructor(context: Context) : super(context) {
        removeAllViews()
        addView(binding.root)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        removeAllViews()
        addView(binding.root)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defaultAttributeSet: Int
    ) : super(context, attributeSet, defaultAttributeSet) {
        removeAllViews()
        addView(binding.root)
    }

    fun setView(
        couponDetails: CouponDetails,
        isMoreDetailsVisible: Boolean,
        isTimeInfoVisible: Boolean = true,
        grayscaleColors: Boolean = false
    ) {
        mCouponDetails = couponDetails

        prepareView(
            CouponViewMapper.couponDetailsToCouponViewMapper(
                couponDetails,
                isMoreDetailsVisible,
                isTimeInfoVisible,
                grayscaleColors
            )
        )
    }

    /**
     * Unlike the CouponDetails overload, this one leaves mCouponDetails unchanged.
     */
    fun setView(coupon: Coupon, isMoreDetailsVisible: Boolean, isTimeInfoVisible: Boolean = true, grayscaleColors: Boolean = false) {
        prepareView(
            CouponViewMapper.couponToCouponViewMapper(
                coupon,
                isMoreDetailsVisible,
                isTimeInfoVisible,
                grayscaleColors
            )
        )
    }

    private fun prepareView(couponViewMapper: CouponViewMapper) {
        // fit() scales the image to the ImageView's measured size, so Picasso waits until the view
        // has been laid out.
        Picasso.get().load(ImageUtils.fixUrl(couponViewMapper.backgroundUrl)).fit()
            .into(binding.couponNewBackground)

        // Saturation 0 turns the background grey. The else branch clears the filter, so a view
        // made grey by an earlier call shows colour again.
        if (couponViewMapper.grayscaleColors) {
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)

            val filter = ColorMatrixColorFilter(matrix)
            binding.couponNewBackground.colorFilter = filter
        } else {
            binding.couponNewBackground.colorFilter = null
        }

        // The active label shows only when both the more-details flag and the active flag are
        // true.
        binding.couponActiveLabel.visibility = if (couponViewMapper.isMoreDetailsVisible && couponViewMapper.isActive)
            View.VISIBLE
        else View.GONE

        binding.couponViewTime.visibility = if (couponViewMapper.isTimeInfoVisible)
            View.VISIBLE
        else
            View.GONE

        binding.couponViewTime.text = couponViewMapper.validityText

        // The name, the headline and the text colour are set only when cmpName and headline are
        // both non-null and non-empty; otherwise these views keep whatever text they had before.
        couponViewMapper.cmpName?.let { cmpName ->
            couponViewMapper.headline?.let { headline ->
                if (cmpName.isNotEmpty() && headline.isNotEmpty()) {
                    binding.couponViewCmpName.text =
                        Html.fromHtml(
                            cmpName,
                            Html.FROM_HTML_MODE_LEGACY
                        )

                    binding.couponViewHeadline.text =
                        Html.fromHtml(
                            headline,
                            Html.FROM_HTML_MODE_LEGACY
                        )

                    // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                    // IllegalArgumentException for strings it cannot parse.
                    couponViewMapper.textColor?.let { textColor ->
                        val textColorParsed = Color.parseColor(textColor)
                        listOf(
                            binding.couponViewHeadline,
                            binding.couponViewCmpName,
                            binding.couponViewTime,
                            binding.couponActiveLabel
                        ).forEach { textView ->
                            textView.setTextColor(textColorParsed)
                        }

                        // The icons drawn next to the time and active-label texts are tinted in
                        // the same colour as the text.
                        binding.couponViewTime.compoundDrawableTintList =
                            ColorStateList.valueOf(textColorParsed)

                        binding.couponActiveLabel.compoundDrawableTintList =
                            ColorStateList.valueOf(textColorParsed)


                    }
                }
            }
        }
    }
}
