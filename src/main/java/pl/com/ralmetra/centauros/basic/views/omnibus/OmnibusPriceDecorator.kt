/*
 * Builds styled price text for two TextViews: a regular-price line and a second line carrying a
 * lowest-price or upcoming-price label. appendPrice formats the amount and, when scaling is
 * requested, shrinks the part after the comma to 70%. setOmnibusPrice chooses a label layout for
 * each OmnibusVariantsModel constant and wraps the label and price in colour, bold and sometimes
 * strikethrough spans. Labels and colours are read from resources once, at construction, and
 * shared by every call. Each call builds new SpannableStringBuilders, so no text is carried
 * between calls.
 */
package pl.com.ralmetra.centauros.basic.views.omnibus

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.TextView
import pl.com.ralmetra.centauros.R

/**
 * Appends the formatted price to this builder and returns the same builder for chaining. With
 * scale true, the text is split at commas: the part before the first comma goes in at full size,
 * then the comma, then the next part under a 0.7 RelativeSizeSpan. For example, "12,99" becomes
 * "12" and "," at full size and "99" at 70%.
 */
internal fun SpannableStringBuilder.appendPrice(price: Double, scale: Boolean): SpannableStringBuilder {
    val priceString = CurrencyUtils.format(price)
    if (scale) {
        val values = priceString.split(",")
        append(values[0])
        // With no comma in the formatted text, only the whole string (values[0]) is appended and
        // nothing is shrunk.
        if (values.size > 1) {
            append(",")
            val innerSpan = RelativeSizeSpan(0.7f)
            // Captured after the comma is appended, so the size span starts at the first character
            // after it and the comma keeps full size.
            val startIndex = length
            append(values[1])
            // Set after the append, so length marks the end of the fractional part.
            // INCLUSIVE_EXCLUSIVE would pull text inserted at the span's start into it, but not
            // text appended after its end.
            setSpan(innerSpan, startIndex, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    } else {
        // Without scaling, the formatted string goes in unchanged, comma included.
        append(priceString)
    }
    return this
}

/**
 * The nullable view, image view and click callback default to null, so only a Context is required.
 * setOmnibusPrice takes its own TextViews, and its omnibusPriceView parameter shadows the
 * constructor property of the same name.
 */
class OmnibusPriceDecorator(
    private val context: Context,
    private val omnibusPriceView: TextView? = null,
    private val imageView: ImageView? = null,
    private val onClickOmnibus: ((String) -> Unit)? = null
) {
    /**
     * Label before the price on the old-price line in E5, E7, E11, E13, E15, E16, E26 and E27.
     */
    private val regularPrice = context.getString(R.string.price_component_regular_price)
    /**
     * Label used in E1, E4, E11, E12, E15, E18, E19, E26 and E27. It is declared var, unlike the
     * other labels.
     */
    private var upComingPrice = context.getString(R.string.price_component_first_promotion)
    /**
     * This and lowestPrice below both load the same string resource.
     */
    private val omnibusMain = context.getString(R.string.lowest_price)
    /**
     * The two halves of the lowest-before-discount label. E5, E6, E7, E13, E14 and E16 always join
     * them with a single space, then add the colon.
     */
    private val lowestBeforeDiscountPart1 =
        context.getString(R.string.price_component_last_lower_price_in_last_30_days_part_1)
    private val lowestBeforeDiscountPart2 =
        context.getString(R.string.price_component_last_lower_price_in_last_30_days_part_2)
    private val recentlyIntroducedPart1 =
        context.getString(R.string.price_component_first_promotion_part_1)
    private val recentlyIntroducedPart2 =
        context.getString(R.string.price_component_first_promotion_part_2)
    /**
     * Appended after ", " in E12 and E14, between the label and the final ": ".
     */
    private val omnibusWithoutAppSuffix =
        context.getString(R.string.price_component_omnibus_without_app_suffix)
    private val lowestPrice = context.getString(R.string.lowest_price)
    /**
     * Resolved against the context theme; the type allows a null result.
     */
    private val toolTip: Drawable? =
        context.resources.getDrawable(R.drawable.redesign23_tooltip_v2, context.theme)
    /**
     * The colours are loaded against the context theme at construction and are public vars, so a
     * caller can replace them. setOmnibusPrice colours every line it builds with the value
     * defaultTextColor holds at the time of the call.
     */
    var defaultTextColor = context.resources.getColor(R.color.base_700, context.theme)
    var promotionColor = context.resources.getColor(R.color.primary_400, context.theme)
    var withAppPromotionColor =
        context.resources.getColor(R.color.text_with_app_price_promotion, context.theme)
    var withAppNoPromotionColor =
        context.resources.getColor(R.color.text_with_app_price_no_promotion, context.theme)

    /**
     * Writes one or two styled lines for the given variant. Two-line variants set oldPriceView to
     * the regular-price line and omnibusPriceView to a second line. One-line variants set only
     * omnibusPriceView and leave oldPriceView's text as it was. Each line is a label, ": ", then
     * appendPrice output, coloured across its whole length, with the price bold and in some
     * variants struck through.
     */
    private fun setOmnibusPrice(
        price: Double,
        setScalePrice: Boolean,
        omnibusVariants: OmnibusVariantsModel,
        oldPriceView: TextView,
        omnibusPriceView: TextView
    ) {
        // Each of the fifteen OmnibusVariantsModel constants has its own branch. A new constant
        // needs a branch here to be rendered.
        when (omnibusVariants) {
            // One-line layout: the upComingPrice label followed by a bold, struck-through price.
            // E4, E18 and E19 build the same text and spans.
            OmnibusVariantsModel.E1 -> {
                val spannableStringBuilder = SpannableStringBuilder()
                val fullTextColorSpan = ForegroundColorSpan(defaultTextColor)
                // Always 0 because the builder is new, so the colour span starting here covers
                // both the label and the price.
                val start = spannableStringBuilder.length
                spannableStringBuilder.append(upComingPrice)
                spannableStringBuilder.append(": ")
                val boldStyleSpan = StyleSpan(Typeface.BOLD)
                // boldStart and discountStart both hold the length after ": ", so bold and
                // strikethrough cover exactly the price. With a 10-character label, both are 12,
                // and a five-character price ends the spans at 17.
                val boldStart = spannableStringBuilder.length
                val strikethroughSpan = StrikethroughSpan()
                val discountStart = spannableStringBuilder.length
                spannableStringBuilder.appendPrice(price, setScalePrice)
                // Spans are set only after appendPrice, so the end index (the builder's length)
                // takes in the whole price, including any part already shrunk by appendPrice.
                spannableStringBuilder.setSpan(
                    strikethroughSpan,
                    discountStart,
                    spannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    boldStyleSpan,
                    boldStart,
                    spannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // Colour is applied last over the full range. Reordering these setSpan calls would
                // not change which characters are styled, because all three ranges are fixed by
                // the indices captured above.
                spannableStringBuilder.setSpan(
                    fullTextColorSpan,
                    start,
                    spannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                // Only omnibusPriceView is written; oldPriceView keeps whatever text it had.
                omnibusPriceView.text = spannableStringBuilder
            }
            // Same text and spans as E1.
            OmnibusVariantsModel.E4 -> {
                val spannableStringBuilder = SpannableStringBuilder()
                val fullTextColorSpan = ForegroundColorSpan(defaultTextColor)
                val start = spannableStringBuilder.length
                spannableStringBuilder.append(upComingPrice)
                spannableStringBuilder.append(": ")
                val boldStyleSpan = StyleSpan(Typeface.BOLD)
                val boldStart = spannableStringBuilder.length
                val strikethroughSpan = StrikethroughSpan()
                val discountStart = spannableStringBuilder.length
                spannableStringBuilder.appendPrice(price, setScalePrice)
                spannableStringBuilder.setSpan(
                    strikethroughSpan,
                    discountStart,
                    spannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    boldStyleSpan,
                    boldStart,
                    spannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    fullTextColorSpan,
                    start,
                    spannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                omnibusPriceView.text = spannableStringBuilder
            }
            // Two-line layout with a bold, struck-through price on both lines: the regular-price
            // label on oldPriceView and the joined lowest-before-discount label on
            // omnibusPriceView.
            OmnibusVariantsModel.E5 -> {
                val oldPriceSpannableStringBuilder = SpannableStringBuilder()
                val oldPriceColorSpan = ForegroundColorSpan(defaultTextColor)
                val start = oldPriceSpannableStringBuilder.length
                oldPriceSpannableStringBuilder.append(regularPrice)
                oldPriceSpannableStringBuilder.append(": ")
                val oldPriceStyleSpan = StyleSpan(Typeface.BOLD)
                val oldPriceBoldStart = oldPriceSpannableStringBuilder.length
                val oldPriceStrikethroughSpan = StrikethroughSpan()
                // Equal to oldPriceBoldStart, so the strike and bold spans share the price range.
                val oldPriceStart = oldPriceSpannableStringBuilder.length
                oldPriceSpannableStringBuilder.appendPrice(price, setScalePrice)
                oldPriceSpannableStringBuilder.setSpan(
                    oldPriceStrikethroughSpan,
                    oldPriceStart,
                    oldPriceSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                oldPriceSpannableStringBuilder.setSpan(
                    oldPriceStyleSpan,
                    oldPriceBoldStart,
                    oldPriceSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                oldPriceSpannableStringBuilder.setSpan(
                    oldPriceColorSpan,
                    start,
                    oldPriceSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // The old-price line is finished and written before the second line is built. The
                // second line uses its own builder and its own span objects.
                oldPriceView.text = oldPriceSpannableStringBuilder

                val omnibusSpannableStringBuilder = SpannableStringBuilder()
                val omnibusColorSpan = ForegroundColorSpan(defaultTextColor)
                val omnibusColorStart = omnibusSpannableStringBuilder.length
                // Part 1, a space and part 2 form one label. With two 6-character parts and ": ",
                // the price starts at index 15.
                omnibusSpannableStringBuilder.append(lowestBeforeDiscountPart1)
                omnibusSpannableStringBuilder.append(" ")
                omnibusSpannableStringBuilder.append(lowestBeforeDiscountPart2)
                omnibusSpannableStringBuilder.append(": ")
                val omnibusStyleSpan = StyleSpan(Typeface.BOLD)
                val omnibusBoldStart = omnibusSpannableStringBuilder.length
                val omnibusStrikeThroughSpan = StrikethroughSpan()
                // Taken after ": ", so the strike starts at the first character of the price.
                val omnibusStart = omnibusSpannableStringBuilder.length
                omnibusSpannableStringBuilder.appendPrice(price, setScalePrice)
                omnibusSpannableStringBuilder.setSpan(
                    omnibusStrikeThroughSpan,
                    omnibusStart,
                    omnibusSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                omnibusSpannableStringBuilder.setSpan(
                    omnibusStyleSpan,
                    omnibusBoldStart,
                    omnibusSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // Colour runs from 0, so it covers both label parts, the separator and the price.
                omnibusSpannableStringBuilder.setSpan(
                    omnibusColorSpan,
                    omnibusColorStart,
                    omnibusSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                omnibusPriceView.text = omnibusSpannableStringBuilder
            }
            // One-line layout: the joined lowest-before-discount label and a bold, struck-through
            // price, written to omnibusPriceView only.
            OmnibusVariantsModel.E6 -> {
                val spannableStringBuilder = SpannableStringBuilder()
                val fullTextColorSpan = ForegroundColorSpan(defaultTextColor)
                val start = spannableStringBuilder.length
                spannableStringBuilder.append(lowestBeforeDiscountPart1)
                spannableStringBuilder.append(" ")
                spannableStringBuilder.append(lowestBeforeDiscountPart2)
                spannableStringBuilder.append(": ")
                val boldStyleSpan = StyleSpan(Typeface.BOLD)
                val boldStart = spannableStringBuilder.length
                val strikethroughSpan = StrikethroughSpan()
                val discountStart = spannableStringBuilder.length
                spannableStringBuilder.appendPrice(price, setScalePrice)
                spannableStringBuilder.setSpan(
                    strikethroughSpan,
                    discountStart,
                    spannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    boldStyleSpan,
                    boldStart,
                    spannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    fullTextColorSpan,
                    start,
                    spannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                omnibusPriceView.text = spannableStringBuilder
            }
            // Two-line layout with no strikethrough: each line shows a bold price after its label.
            // E16 builds the same two lines.
            OmnibusVariantsModel.E7 -> {
                val oldPriceSpannableStringBuilder = SpannableStringBuilder()
                val oldPriceColorSpan = ForegroundColorSpan(defaultTextColor)
                val start = oldPriceSpannableStringBuilder.length
                oldPriceSpannableStringBuilder.append(regularPrice)
                oldPriceSpannableStringBuilder.append(": ")
                val oldPriceStyleSpan = StyleSpan(Typeface.BOLD)
                // Marks where the price begins. Only the bold span starts here; the colour span
                // starts at 0.
                val oldPricePriceStart = oldPriceSpannableStringBuilder.length
                oldPriceSpannableStringBuilder.appendPrice(price, setScalePrice)
                oldPriceSpannableStringBuilder.setSpan(
                    oldPriceStyleSpan,
                    oldPricePriceStart,
                    oldPriceSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                oldPriceSpannableStringBuilder.setSpan(
                    oldPriceColorSpan,
                    start,
                    oldPriceSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                oldPriceView.text = oldPriceSpannableStringBuilder

                // Second line: the joined lowest-before-discount label and a bold price, with no
                // strike.
                val omnibusSpannableStringBuilder = SpannableStringBuilder()
                val omnibusColorSpan = ForegroundColorSpan(defaultTextColor)
                val omnibusStart = omnibusSpannableStringBuilder.length
                omnibusSpannableStringBuilder.append(lowestBeforeDiscountPart1)
                omnibusSpannableStringBuilder.append(" ")
                omnibusSpannableStringBuilder.append(lowestBeforeDiscountPart2)
                omnibusSpannableStringBuilder.append(": ")
                val omnibusStyleSpan = StyleSpan(Typeface.BOLD)
                val omnibusPriceStart = omnibusSpannableStringBuilder.length
                omnibusSpannableStringBuilder.appendPrice(price, setScalePrice)
                omnibusSpannableStringBuilder.setSpan(
                    omnibusStyleSpan,
                    omnibusPriceStart,
                    omnibusSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                omnibusSpannableStringBuilder.setSpan(
                    omnibusColorSpan,
                    omnibusStart,
                    omnibusSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                omnibusPriceView.text = omnibusSpannableStringBuilder
            }
            // Mixed layout: the old-price line is bold without a strike, while the second line
            // uses upComingPrice with a bold, struck-through price.
            OmnibusVariantsModel.E11 -> {
                val oldPriceSpannableStringBuilder = SpannableStringBuilder()
                val oldPriceColorSpan = ForegroundColorSpan(defaultTextColor)
                val start = oldPriceSpannableStringBuilder.length
                oldPriceSpannableStringBuilder.append(regularPrice)
                oldPriceSpannableStringBuilder.append(": ")
                val oldPriceStyleSpan = StyleSpan(Typeface.BOLD)
                val oldPricePriceStart = oldPriceSpannableStringBuilder.length
                oldPriceSpannableStringBuilder.appendPrice(price, setScalePrice)
                oldPriceSpannableStringBuilder.setSpan(
                    oldPriceStyleSpan,
                    oldPricePriceStart,
                    oldPriceSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                oldPriceSpannableStringBuilder.setSpan(
                    oldPriceColorSpan,
                    start,
                    oldPriceSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                oldPriceView.text = oldPriceSpannableStringBuilder

                val omnibusSpannableStringBuilder = SpannableStringBuilder()
                val omnibusColorSpan = ForegroundColorSpan(defaultTextColor)
                val omnibusColorStart = omnibusSpannableStringBuilder.length
                // The second line carries upComingPrice here, where E5 and E13 carry the
                // lowest-before-discount label.
                omnibusSpannableStringBuilder.append(upComingPrice)
                omnibusSpannableStringBuilder.append(": ")
                val omnibusBoldStyleSpan = StyleSpan(Typeface.BOLD)
                val omnibusBoldStart = omnibusSpannableStringBuilder.length
                val omnibusStrikethroughSpan = StrikethroughSpan()
                // Same index as omnibusBoldStart, so strike and bold both begin at the price.
                val omnibusPriceStart = omnibusSpannableStringBuilder.length
                omnibusSpannableStringBuilder.appendPrice(price, setScalePrice)
                omnibusSpannableStringBuilder.setSpan(
                    omnibusStrikethroughSpan,
                    omnibusPriceStart,
                    omnibusSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                omnibusSpannableStringBuilder.setSpan(
                    omnibusBoldStyleSpan,
                    omnibusBoldStart,
                    omnibusSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                omnibusSpannableStringBuilder.setSpan(
                    omnibusColorSpan,
                    omnibusColorStart,
                    omnibusSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                omnibusPriceView.text = omnibusSpannableStringBuilder
            }
            // One-line layout: upComingPrice, ", ", omnibusWithoutAppSuffix, ": ", then a bold
            // price without strikethrough.
            OmnibusVariantsModel.E12 -> {
                val spannableStringBuilder = SpannableStringBuilder()
                val fullTextColorSpan = ForegroundColorSpan(defaultTextColor)
                val start = spannableStringBuilder.length
                spannableStringBuilder.append(upComingPrice)
                spannableStringBuilder.append(", ")
                spannableStringBuilder.append(omnibusWithoutAppSuffix)
                spannableStringBuilder.append(": ")
                val boldStyleSpan = StyleSpan(Typeface.BOLD)
                // Taken after the final ": ", so bold covers only the price and leaves the suffix
                // plain.
                val boldStart = spannableStringBuilder.length
                spannableStringBuilder.appendPrice(price, setScalePrice)
                spannableStringBuilder.setSpan(
                    boldStyleSpan,
                    boldStart,
                    spannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // Colour covers everything from index 0, suffix included.
                spannableStringBuilder.setSpan(
                    fullTextColorSpan,
                    start,
                    spannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                omnibusPriceView.text = spannableStringBuilder
            }
            // The old-price line is bold without a strike, as in E11. The second line is the
            // lowest-before-discount label with a bold, struck-through price, as in E5.
            OmnibusVariantsModel.E13 -> {
                val oldPriceSpannableStringBuilder = SpannableStringBuilder()
                val oldPriceColorSpan = ForegroundColorSpan(defaultTextColor)
                // Here oldPricePriceStart is 0 and bounds the colour span, while start, taken
                // after ": ", bounds the bold span.
                val oldPricePriceStart = oldPriceSpannableStringBuilder.length
                oldPriceSpannableStringBuilder.append(regularPrice)
                oldPriceSpannableStringBuilder.append(": ")
                val oldPriceStyleSpan = StyleSpan(Typeface.BOLD)
                val start = oldPriceSpannableStringBuilder.length
                oldPriceSpannableStringBuilder.appendPrice(price, setScalePrice)
                oldPriceSpannableStringBuilder.setSpan(
                    oldPriceStyleSpan,
                    start,
                    oldPriceSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                oldPriceSpannableStringBuilder.setSpan(
                    oldPriceColorSpan,
                    oldPricePriceStart,
                    oldPriceSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                oldPriceView.text = oldPriceSpannableStringBuilder

                val omnibusSpannableStringBuilder = SpannableStringBuilder()
                val omnibusColorSpan = ForegroundColorSpan(defaultTextColor)
                val omnibusSpanStart = omnibusSpannableStringBuilder.length
                omnibusSpannableStringBuilder.append(lowestBeforeDiscountPart1)
                omnibusSpannableStringBuilder.append(" ")
                omnibusSpannableStringBuilder.append(lowestBeforeDiscountPart2)
                omnibusSpannableStringBuilder.append(": ")
                val omnibusStyleSpan = StyleSpan(Typeface.BOLD)
                val omnibusSpanBoldStart = omnibusSpannableStringBuilder.length
                val omnibusStrikeThroughSpan = StrikethroughSpan()
                // Equal to omnibusSpanBoldStart, so strike and bold share the price range.
                val omnibusSpanOldPriceStart = omnibusSpannableStringBuilder.length
                omnibusSpannableStringBuilder.appendPrice(price, setScalePrice)
                omnibusSpannableStringBuilder.setSpan(
                    omnibusStrikeThroughSpan,
                    omnibusSpanOldPriceStart,
                    omnibusSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                omnibusSpannableStringBuilder.setSpan(
                    omnibusStyleSpan,
                    omnibusSpanBoldStart,
                    omnibusSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                omnibusSpannableStringBuilder.setSpan(
                    omnibusColorSpan,
                    omnibusSpanStart,
                    omnibusSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                omnibusPriceView.text = omnibusSpannableStringBuilder
            }
            // One-line layout like E12, but the joined lowest-before-discount label comes before
            // ", " and the suffix. The price is bold and not struck.
            OmnibusVariantsModel.E14 -> {
                val spannableStringBuilder = SpannableStringBuilder()
                val fullTextColorSpan = ForegroundColorSpan(defaultTextColor)
                val start = spannableStringBuilder.length
                spannableStringBuilder.append(lowestBeforeDiscountPart1)
                spannableStringBuilder.append(" ")
                spannableStringBuilder.append(lowestBeforeDiscountPart2)
                // The comma joins the second label part to the suffix. The colon comes only after
                // the suffix, so bold starts after it.
                spannableStringBuilder.append(", ")
                spannableStringBuilder.append(omnibusWithoutAppSuffix)
                spannableStringBuilder.append(": ")
                val boldStyleSpan = StyleSpan(Typeface.BOLD)
                val boldStart = spannableStringBuilder.length
                spannableStringBuilder.appendPrice(price, setScalePrice)
                spannableStringBuilder.setSpan(
                    boldStyleSpan,
                    boldStart,
                    spannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    fullTextColorSpan,
                    start,
                    spannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                omnibusPriceView.text = spannableStringBuilder
            }
            // Two-line layout with no strikethrough: the regular-price line and an upComingPrice
            // line, each with a bold price.
            OmnibusVariantsModel.E15 -> {
                val oldPriceSpannableStringBuilder = SpannableStringBuilder()
                val oldPriceColorSpan = ForegroundColorSpan(defaultTextColor)
                val start = oldPriceSpannableStringBuilder.length
                oldPriceSpannableStringBuilder.append(regularPrice)
                oldPriceSpannableStringBuilder.append(": ")
                val boldStyleSpan = StyleSpan(Typeface.BOLD)
                val oldPriceStart = oldPriceSpannableStringBuilder.length
                oldPriceSpannableStringBuilder.appendPrice(price, setScalePrice)
                oldPriceSpannableStringBuilder.setSpan(
                    boldStyleSpan,
                    oldPriceStart,
                    oldPriceSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                oldPriceSpannableStringBuilder.setSpan(
                    oldPriceColorSpan,
                    start,
                    oldPriceSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                oldPriceView.text = oldPriceSpannableStringBuilder

                // Differs from E11's second line only in having no strikethrough span.
                val newPriceSpannableStringBuilder = SpannableStringBuilder()
                val newPriceColorSpan = ForegroundColorSpan(defaultTextColor)
                val newPriceStart = newPriceSpannableStringBuilder.length
                newPriceSpannableStringBuilder.append(upComingPrice)
                newPriceSpannableStringBuilder.append(": ")
                val newPriceBoldStyleSpan = StyleSpan(Typeface.BOLD)
                // Captured after ": ", so bold covers the price alone.
                val newPriceBoldStart = newPriceSpannableStringBuilder.length
                newPriceSpannableStringBuilder.appendPrice(price, setScalePrice)
                newPriceSpannableStringBuilder.setSpan(
                    newPriceBoldStyleSpan,
                    newPriceBoldStart,
                    newPriceSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                newPriceSpannableStringBuilder.setSpan(
                    newPriceColorSpan,
                    newPriceStart,
                    newPriceSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                omnibusPriceView.text = newPriceSpannableStringBuilder
            }
            // Builds the same two lines as E7: bold prices with no strikethrough on either line.
            OmnibusVariantsModel.E16 -> {
                val oldPriceSpannableStringBuilder = SpannableStringBuilder()
                val oldPriceColorSpan = ForegroundColorSpan(defaultTextColor)
                val start = oldPriceSpannableStringBuilder.length
                oldPriceSpannableStringBuilder.append(regularPrice)
                oldPriceSpannableStringBuilder.append(": ")
                val boldStyleSpan = StyleSpan(Typeface.BOLD)
                val oldPriceStart = oldPriceSpannableStringBuilder.length
                oldPriceSpannableStringBuilder.appendPrice(price, setScalePrice)
                oldPriceSpannableStringBuilder.setSpan(
                    boldStyleSpan,
                    oldPriceStart,
                    oldPriceSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                oldPriceSpannableStringBuilder.setSpan(
                    oldPriceColorSpan,
                    start,
                    oldPriceSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                oldPriceView.text = oldPriceSpannableStringBuilder

                val omnibusSpannableStringBuilder = SpannableStringBuilder()
                val omnibusColorSpan = ForegroundColorSpan(defaultTextColor)
                val omnibusStart = omnibusSpannableStringBuilder.length
                omnibusSpannableStringBuilder.append(lowestBeforeDiscountPart1)
                omnibusSpannableStringBuilder.append(" ")
                omnibusSpannableStringBuilder.append(lowestBeforeDiscountPart2)
                omnibusSpannableStringBuilder.append(": ")
                val omnibusBoldStyleSpan = StyleSpan(Typeface.BOLD)
                // Taken after ": ", so bold starts at the price while colour starts at 0.
                val omnibusPricePriceStartSpan = omnibusSpannableStringBuilder.length
                omnibusSpannableStringBuilder.appendPrice(price, setScalePrice)
                omnibusSpannableStringBuilder.setSpan(
                    omnibusBoldStyleSpan,
                    omnibusPricePriceStartSpan,
                    omnibusSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                omnibusSpannableStringBuilder.setSpan(
                    omnibusColorSpan,
                    omnibusStart,
                    omnibusSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                omnibusPriceView.text = omnibusSpannableStringBuilder
            }
            // Same one-line text and spans as E1.
            OmnibusVariantsModel.E18 -> {
                val spannableStringBuilder = SpannableStringBuilder()
                val fullTextColorSpan = ForegroundColorSpan(defaultTextColor)
                val start = spannableStringBuilder.length
                spannableStringBuilder.append(upComingPrice)
                spannableStringBuilder.append(": ")
                val boldStyleSpan = StyleSpan(Typeface.BOLD)
                val boldStart = spannableStringBuilder.length
                val strikethroughSpan = StrikethroughSpan()
                val discountStart = spannableStringBuilder.length
                spannableStringBuilder.appendPrice(price, setScalePrice)
                spannableStringBuilder.setSpan(
                    strikethroughSpan,
                    discountStart,
                    spannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    boldStyleSpan,
                    boldStart,
                    spannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    fullTextColorSpan,
                    start,
                    spannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                omnibusPriceView.text = spannableStringBuilder
            }
            // Same one-line text and spans as E1.
            OmnibusVariantsModel.E19 -> {
                val spannableStringBuilder = SpannableStringBuilder()
                val fullTextColorSpan = ForegroundColorSpan(defaultTextColor)
                val start = spannableStringBuilder.length
                spannableStringBuilder.append(upComingPrice)
                spannableStringBuilder.append(": ")
                val boldStyleSpan = StyleSpan(Typeface.BOLD)
                val boldStart = spannableStringBuilder.length
                val strikethroughSpan = StrikethroughSpan()
                val discountStart = spannableStringBuilder.length
                spannableStringBuilder.appendPrice(price, setScalePrice)
                spannableStringBuilder.setSpan(
                    strikethroughSpan,
                    discountStart,
                    spannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    boldStyleSpan,
                    boldStart,
                    spannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder.setSpan(
                    fullTextColorSpan,
                    start,
                    spannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                omnibusPriceView.text = spannableStringBuilder
            }
            // Two-line layout with a bold, struck-through price on both lines: the regular-price
            // label first, then the upComingPrice label. E27 builds the same two lines.
            OmnibusVariantsModel.E26 -> {
                val oldPriceSpannableStringBuilder = SpannableStringBuilder()
                val oldPriceColorSpan = ForegroundColorSpan(defaultTextColor)
                val oldPriceStart = oldPriceSpannableStringBuilder.length
                oldPriceSpannableStringBuilder.append(regularPrice)
                oldPriceSpannableStringBuilder.append(": ")
                val oldPriceStyleBoldSpan = StyleSpan(Typeface.BOLD)
                val oldPriceBoldStart = oldPriceSpannableStringBuilder.length
                val oldPriceStrikeThroughSpan = StrikethroughSpan()
                // Equal to oldPriceBoldStart; both spans cover only the price.
                val oldPricePriceStart = oldPriceSpannableStringBuilder.length
                oldPriceSpannableStringBuilder.appendPrice(price, setScalePrice)
                oldPriceSpannableStringBuilder.setSpan(
                    oldPriceStrikeThroughSpan,
                    oldPricePriceStart,
                    oldPriceSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                oldPriceSpannableStringBuilder.setSpan(
                    oldPriceStyleBoldSpan,
                    oldPriceBoldStart,
                    oldPriceSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                oldPriceSpannableStringBuilder.setSpan(
                    oldPriceColorSpan,
                    oldPriceStart,
                    oldPriceSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                oldPriceView.text = oldPriceSpannableStringBuilder

                // A new builder starting at index 0, so newPriceStart is 0 and the colour also
                // covers the upComingPrice label.
                val newPriceSpannableStringBuilder = SpannableStringBuilder()
                val newPriceColorSpan = ForegroundColorSpan(defaultTextColor)
                val newPriceStart = newPriceSpannableStringBuilder.length
                newPriceSpannableStringBuilder.append(upComingPrice)
                newPriceSpannableStringBuilder.append(": ")
                val newPriceStyleSpan = StyleSpan(Typeface.BOLD)
                val newPriceBoldStart = newPriceSpannableStringBuilder.length
                val newPriceStrikeThroughSpan = StrikethroughSpan()
                // Same index as newPriceBoldStart, taken after ": ".
                val omnibusNewPriceStart = newPriceSpannableStringBuilder.length
                newPriceSpannableStringBuilder.appendPrice(price, setScalePrice)
                newPriceSpannableStringBuilder.setSpan(
                    newPriceStrikeThroughSpan,
                    omnibusNewPriceStart,
                    newPriceSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                newPriceSpannableStringBuilder.setSpan(
                    newPriceStyleSpan,
                    newPriceBoldStart,
                    newPriceSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                newPriceSpannableStringBuilder.setSpan(
                    newPriceColorSpan,
                    newPriceStart,
                    newPriceSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                omnibusPriceView.text = newPriceSpannableStringBuilder
            }
            // Same output as E26.
            OmnibusVariantsModel.E27 -> {
                val oldPriceSpannableStringBuilder = SpannableStringBuilder()
                val oldPriceColorSpan = ForegroundColorSpan(defaultTextColor)
                val oldPriceStart = oldPriceSpannableStringBuilder.length
                oldPriceSpannableStringBuilder.append(regularPrice)
                oldPriceSpannableStringBuilder.append(": ")
                val oldPriceStyleBoldSpan = StyleSpan(Typeface.BOLD)
                val oldPriceBoldStart = oldPriceSpannableStringBuilder.length
                val oldPriceStrikeThroughSpan = StrikethroughSpan()
                val oldPricePriceStart = oldPriceSpannableStringBuilder.length
                oldPriceSpannableStringBuilder.appendPrice(price, setScalePrice)
                oldPriceSpannableStringBuilder.setSpan(
                    oldPriceStrikeThroughSpan,
                    oldPricePriceStart,
                    oldPriceSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                oldPriceSpannableStringBuilder.setSpan(
                    oldPriceStyleBoldSpan,
                    oldPriceBoldStart,
                    oldPriceSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                oldPriceSpannableStringBuilder.setSpan(
                    oldPriceColorSpan,
                    oldPriceStart,
                    oldPriceSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                oldPriceView.text = oldPriceSpannableStringBuilder

                val newPriceSpannableStringBuilder = SpannableStringBuilder()
                val newPriceColorSpan = ForegroundColorSpan(defaultTextColor)
                val newPriceStart = newPriceSpannableStringBuilder.length
                newPriceSpannableStringBuilder.append(upComingPrice)
                newPriceSpannableStringBuilder.append(": ")
                val newPriceStyleSpan = StyleSpan(Typeface.BOLD)
                val newPriceBoldStart = newPriceSpannableStringBuilder.length
                val newPriceStrikeThroughSpan = StrikethroughSpan()
                val omnibusNewPriceStart = newPriceSpannableStringBuilder.length
                newPriceSpannableStringBuilder.appendPrice(price, setScalePrice)
                newPriceSpannableStringBuilder.setSpan(
                    newPriceStrikeThroughSpan,
                    omnibusNewPriceStart,
                    newPriceSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                newPriceSpannableStringBuilder.setSpan(
                    newPriceStyleSpan,
                    newPriceBoldStart,
                    newPriceSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                newPriceSpannableStringBuilder.setSpan(
                    newPriceColorSpan,
                    newPriceStart,
                    newPriceSpannableStringBuilder.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // As in every two-line variant, omnibusPriceView is written after oldPriceView.
                omnibusPriceView.text = newPriceSpannableStringBuilder
            }
        }
    }

}
