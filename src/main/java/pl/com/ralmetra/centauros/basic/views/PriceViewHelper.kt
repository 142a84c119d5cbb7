package pl.com.ralmetra.centauros.basic.views

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan

import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils

/**
 * With scale set, the text after the first comma is shrunk to 70%. For example, "12,99" becomes
 * "12," at full size and "99" smaller. Text with no comma is appended unchanged.
 */
fun SpannableStringBuilder.appendPrice(price: Double, scale: Boolean): SpannableStringBuilder {
    val priceString = CurrencyUtils.format(price)
    if (scale) {
        val splitters = priceString.split(",")
        append(splitters[0])
        if (splitters.size > 1) {
            append(",")
            val span = RelativeSizeSpan(0.7f)
            val start = length
            append(splitters[1])
            // Text inserted at the start of the range takes the span. Text inserted at the end
            // does not.
            setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
    else {
        append(priceString)
    }
    return this
}
