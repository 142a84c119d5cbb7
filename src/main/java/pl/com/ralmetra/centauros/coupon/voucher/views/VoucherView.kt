/*
 * Draws a voucher card from either a CouponDetails or a Coupon. Both bind methods follow the same
 * path. They load the background with Picasso and apply or clear a grayscale filter. When both
 * cmpName and headline are non-empty, they fill the first product's texts and the split title and
 * show group2; otherwise they hide group2. A null argument leaves the card untouched.
 */
package pl.com.ralmetra.centauros.coupon.voucher.views

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.squareup.picasso.Picasso
import databinding.ViewVoucherBinding
import imageutils.toUrl
import pl.com.ralmetra.centauros.coupon.model.Coupon
import pl.com.ralmetra.centauros.coupon.model.CouponDetails
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show

class VoucherView : FrameLayout {

    lateinit var binding: ViewVoucherBinding

    constructor(context: Context) : super(context) {
        binding = ViewVoucherBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        binding = ViewVoucherBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    /**
     * An empty title returns early and keeps the previous title texts.
     */
    private fun showTitleParts(title: String) {
        if(title.isEmpty())
            return
        // Only the first two comma parts are used. For example, "A,B,C" gives title "A" and suffix
        // ",B", and "C" is dropped.
        val parts = title.split(",")
        binding.titleText.text = parts.firstOrNull() ?: ""
        if(parts.size > 1)
            binding.titleSuffixText.text = "," + parts[1]
        else
            binding.titleSuffixText.text = ""
    }

    fun bindCouponDetails(details: CouponDetails? = null, grayscale: Boolean = false) {
        details?.run {
            // fit() scales the image to the ImageView's measured size.
            Picasso.get().load(backgroundImageUrl.toUrl()).fit().into(binding.backgroundImage)
            if (grayscale) {
                val matrix = ColorMatrix()
                matrix.setSaturation(0f)

                val filter = ColorMatrixColorFilter(matrix)
                binding.backgroundImage.colorFilter = filter
            } else {
                // The filter is cleared explicitly, so a card bound earlier in gray does not stay
                // gray.
                binding.backgroundImage.colorFilter = null
            }
            // The product and title block is filled only when both cmpName and headline are
            // non-empty. Otherwise group2 is hidden.
            if (cmpName?.isNotEmpty() == true && headline?.isNotEmpty() == true) {
                // Only the first product is shown. A null or empty list leaves the caption, unit
                // and name texts as they were.
                val product = products?.firstOrNull()
                product?.run {
                    binding.captionText.text = caption
                    binding.unitText.text = unit
                    // A null name becomes an empty string after the brand.
                    binding.productNameText.text = "$brand ${name ?: ""}"
                }
                showTitleParts(cmpName ?: "")
                binding.group2.show()
            } else binding.group2.hide()
        }
    }

    fun bindCoupon(coupon: Coupon?, grayscale: Boolean) {
        coupon?.run {
            Picasso.get().load(backgroundImageUrl.toUrl()).fit().into(binding.backgroundImage)
            if (grayscale) {
                val matrix = ColorMatrix()
                matrix.setSaturation(0f)

                val filter = ColorMatrixColorFilter(matrix)
                binding.backgroundImage.colorFilter = filter
            } else {
                binding.backgroundImage.colorFilter = null
            }
            if (cmpName?.isNotEmpty() == true && headline?.isNotEmpty() == true) {
                products?.firstOrNull()?.run {
                    binding.captionText.text = caption
                    binding.unitText.text = unit
                    binding.productNameText.text = "$brand $name"
                }
                showTitleParts(cmpName ?: "")
                binding.group2.show()
            } else binding.group2.hide()
        }
    }
}
