/*
 * Fills a voucher card from a BenefitContent: a days-left label, the header text, a logo loaded
 * with Glide from a URL passed through ImageUtils.fixUrl, and a background tinted with the
 * content's colour.
 */
package pl.com.ralmetra.centauros.voucher.voucherBenefit.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import pl.com.ralmetra.centauros.basic.extensions.stringToDate
import pl.com.ralmetra.centauros.basic.utils.ImageUtils
import pl.com.ralmetra.centauros.databinding.ViewVoucherBenefitBinding
import pl.com.ralmetra.centauros.voucher.voucherBenefit.model.BenefitContent
import timber.log.Timber
import java.util.Date
import java.util.concurrent.TimeUnit

class VoucherBenefitView : FrameLayout {

    private val binding by lazy { ViewVoucherBenefitBinding.inflate(LayoutInflater.from(context)) }

    constructor(context: Context) : super(context) {
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(binding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addView(binding.root)
    }

    fun setView(benefitContent: BenefitContent) {
        binding.timeText.text = "Zostało ${getDayToExpires(benefitContent.expires)} dni"
        binding.description.text = benefitContent.header

        Glide.with(context).load(ImageUtils.fixUrl(benefitContent.imageUrl)).into(binding.logo)

        try {
            // Strips every '#' and adds a single one back, so 'ff8800' and '#ff8800' both become
            // '#ff8800'; an unparsable value throws, is logged, and leaves the tint unchanged.
            val color = "#${benefitContent.color.replace("#", "")}"
            val couponBgColor = Color.parseColor(color)
            binding.couponNewBackground.backgroundTintList = ColorStateList.valueOf(couponBgColor)
        } catch (e: Exception) {
            Timber.w(e)
        }
    }

    private fun getDayToExpires(expires: String): Long {
        // When stringToDate returns null, the expiry falls back to now, which gives 0 days.
        val expiresDate = expires.stringToDate() ?: Date()
        val diffInMillis = expiresDate.time - Date().time
        // toDays truncates toward zero, so an expiry 36 hours ahead gives 1 and one 36 hours past
        // gives -1.
        return TimeUnit.MILLISECONDS.toDays(diffInMillis)
    }
}
