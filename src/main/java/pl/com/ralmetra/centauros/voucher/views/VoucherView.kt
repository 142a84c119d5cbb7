/*
 * Renders a coupon card from a CouponViewMapper: a Picasso-loaded background, optionally greyed
 * out, then the price, product texts and a shared text colour. When cmpName or headline is
 * missing, group2 is hidden and setView returns early, so colours and product texts keep whatever
 * an earlier call set. The binding is inflated lazily and added to the frame by each constructor.
 */
package pl.com.ralmetra.centauros.voucher.views

import android.content.Context
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.squareup.picasso.Picasso

import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.coupon.mapper.CouponViewMapper
import pl.com.ralmetra.centauros.databinding.VoucherViewBinding

class VoucherView : FrameLayout {

    constructor(context: Context) : super(context) {
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addView(binding.root)
    }

    /**
     * Inflated without a parent, so layout attributes on the layout's root are not applied.
     */
    private val binding by lazy {
        VoucherViewBinding.inflate(LayoutInflater.from(context))
    }

    fun setView(couponViewMapper: CouponViewMapper) {
        binding.apply {
            Picasso
                .get()
                .load(ImageUtils.fixUrl(couponViewMapper.backgroundUrl))
                .fit()
                .into(couponNewBackground)

            // Saturation 0 turns every pixel into its grey level; the else branch removes a filter
            // left by an earlier call.
            if(couponViewMapper.grayscaleColors) {
                val matrix = ColorMatrix()
                matrix.setSaturation(0f) //set saturation to 0

                val filter = ColorMatrixColorFilter(matrix)
                couponNewBackground.setColorFilter(filter)
            }
            else {
                couponNewBackground.setColorFilter(null)
            }

            // This return leaves setView itself, not only the apply block.
            if (couponViewMapper.cmpName.isNullOrEmpty() || couponViewMapper.headline.isNullOrEmpty()) {
                group2.visibility = View.GONE
                return
            }



            setParsedColor(couponViewMapper.textColor)

            // Only the first product is shown; a null or empty list leaves the old texts in place.
            couponViewMapper.products?.firstOrNull()?.let {
                description.text = it.caption
                unit.text = it.unit
                productName.text = "${it.brand} ${it.name}"
            }

            // cmpName is non-empty after the check above, so the empty fallback only satisfies the
            // nullable type.
            prepareSpannablePriceString(couponViewMapper.cmpName ?: "")
            group2.show()

        }

    }


    private fun prepareSpannablePriceString(price: String) {
        if(price.isEmpty()) return
        // "12,99" gives big "12" and small ",99". "5" sets big and clears small. In "1,2,3" only ",2" is
        // shown.
        val split = price.split(",")
        binding.cmpNameBig.text = split.firstOrNull() ?: ""
        if(split.size > 1) {
            binding.cmpNameSmall.text = "," + split[1]
        } else {
            binding.cmpNameSmall.text = ""
        }
    }

    /**
     * A null colour keeps the current colours; Color.parseColor throws IllegalArgumentException on
     * a string it cannot parse, which propagates out of setView.
     */
    private fun setParsedColor(color: String?) {
        binding.apply {
            color?.let { hexColor ->
                val parsedColor = Color.parseColor(hexColor)
                header.setTextColor(parsedColor)
                cmpNamePre.setTextColor(parsedColor)
                cmpNamePost.setTextColor(parsedColor)
                cmpNameBig.setTextColor(parsedColor)
                cmpNameSmall.setTextColor(parsedColor)
                productName.setTextColor(parsedColor)
                description.setTextColor(parsedColor)
                unit.setTextColor(parsedColor)
            }
        }

    }

}
