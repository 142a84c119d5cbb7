package pl.com.ralmetra.centauros.basic.views.omnibus

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils

/**
 * With scale, text after the first comma is drawn at 70% size, e.g. "12,99" shows "99" smaller;
 * without a comma the text is appended whole.
 */
internal fun SpannableStringBuilder.appendPrice(price: Double, scale: Boolean): SpannableStringBuilder {
    val priceString = CurrencyUtils.format(price)
    if (scale) {
        val values = priceString.split(",")
        append(values[0])
        if (values.size > 1) {
            append(",")
            val innerSpan = RelativeSizeSpan(0.7f)
            val startIndex = length
            append(values[1])
            setSpan(innerSpan, startIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    } else {
        append(priceString)
    }
    return this
}
