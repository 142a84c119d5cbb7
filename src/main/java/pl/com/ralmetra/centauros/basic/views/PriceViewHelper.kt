/*
 * Draws a product's prices into a set of optional views: the current price, a regular or old-price
 * line, an omnibus line with the last lowest price, a with-app badge and per-unit prices. The
 * basket, checkout and raw-value entry points all build a SliderProduct through
 * generateSliderProduct and feed it to the main setPriceForProduct. That method computes flags in
 * resolvePriceData, then calls setPrice, setupSecondLine, one of two omnibus renderers,
 * setLoyaltyPrice, setWithAppBanner and setNewPricePerUnit in that order. Any view reference may
 * be null and is then skipped. Rendering reads the mutable priceComponentSettings and color fields
 * at call time, so changes to them take effect at the next render.
 */
package pl.com.ralmetra.centauros.basic.views

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import pl.com.ralmetra.centauros.basic.utils.CurrencyUtils
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Spannable
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.jetbrains.anko.textColor
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.enums.CmpType
import pl.com.ralmetra.centauros.basic.extensions.visibleIfTrue
import pl.com.ralmetra.centauros.basket.model.CartItem
import pl.com.ralmetra.centauros.basket.model.PriceType
import pl.com.ralmetra.centauros.basket.views.ProductPrice
import pl.com.ralmetra.centauros.productV2.enums.Availability
import pl.com.ralmetra.centauros.productV2.enums.LastLowestPriceType
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

/**
 * Formats with CurrencyUtils.format. When scale is set, the text before the first comma and the
 * comma itself keep full size, and the part after the comma gets a 0.7 relative size. For a
 * formatted "12,99" that gives "12," at full size and "99" at 70%. A string with no comma is
 * appended whole with no span.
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
            setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
    else {
        append(priceString)
    }
    return this
}

/**
 * All view parameters are optional and positional, and callers such as PriceComponentNew rely on
 * this order. newPriceView is drawn only when priceComponentActualPrice is null.
 */
class PriceViewHelper(
    val context: Context,
    private val priceComponentActualPrice: TextView? = null,
    private val priceComponentOldPrice: TextView? = null,
    private val priceOldPrice: TextView? = null,
    private val priceComponentOmnibusPrice: TextView? = null,
    private val loyaltyPriceView: TextView? = null,
    private val imageView: ImageView? = null,
    var priceComponentSettings: PriceComponentSettings = PriceComponentSettings.DEFAULT,
    private val priceComponentNewPricePerMl: TextView? = null,
    private val priceComponentOldPricePerMl: TextView? = null,
    private val newPriceView: ProductPrice? = null,
) {

    /**
     * Label strings are resolved from the context once, at construction, and every render reuses
     * them.
     */
    private val lowestBeforeDiscountPart1 =
        context.getString(R.string.price_component_last_lower_price_in_last_30_days_part_1)
    private val lowestBeforeDiscountPart2 =
        context.getString(R.string.price_component_last_lower_price_in_last_30_days_part_2)
    /**
     * Read only by the UPCOMING branch of setOmnibusPriceOmnibus.
     */
    private var upComingPrice = context.getString(R.string.price_component_first_promotion)
    private val omnibusMain = context.getString(R.string.lowest_price)
    private val regularPrice = context.getString(R.string.price_component_regular_price)
    private val recentlyIntroducedPart1 =
        context.getString(R.string.price_component_first_promotion_part_1)
    private val recentlyIntroducedPart2 =
        context.getString(R.string.price_component_first_promotion_part_2)
    private val omnibusWithoutAppSuffix =
        context.getString(R.string.price_component_omnibus_without_app_suffix)
    private val priceWithoutApp = context.getString(R.string.price_without_app)

    /**
     * Public so host views can override them after construction. The two with-app colors are text
     * colors for loyaltyPriceView. promotionColor and defaultTextColor serve both as price text
     * colors and as that view's background tint.
     */
    var withAppNoPromotionColor =
        context.resources.getColor(R.color.text_with_app_price_no_promotion, context.theme)
    var withAppPromotionColor =
        context.resources.getColor(R.color.text_with_app_price_promotion, context.theme)
    var defaultTextColor = context.resources.getColor(R.color.base_700, context.theme)
    var promotionColor = context.resources.getColor(R.color.primary_400, context.theme)
    /**
     * One drawable instance is reused for every tooltip icon, and its bounds are reset before each
     * use.
     */
    private val toolTip = context.resources.getDrawable(R.drawable.redesign23_tooltip_v2, context.theme)
    private val lowestPrice = context.getString(R.string.lowest_price)

    /**
     * Gets a fresh empty builder at the start of every setOmnibusPrice call; reading it before the
     * first such call throws UninitializedPropertyAccessException.
     */
    lateinit var omnibusText: SpannableStringBuilder

    /**
     * Receives the plain text of the omnibus explanation sentence when the omnibus view is tapped.
     * Only the tooltip renderer wires it.
     */
    var onClickOmnibus: ((String) -> Unit)? = null

    /**
     * Wraps raw values into a SliderProduct, passing price and oldPrice in generateSliderProduct's
     * swapped order. Quantity multiplies the non-loyalty main price and the amount given to
     * setLoyaltyPrice.
     */
    fun setPriceForProduct(
        price: Double,
        oldPrice: Double,
        loyaltyPrice: Double,
        lastLowePrice: Double?,
        lastLowerPriceType: LastLowestPriceType? = LastLowestPriceType.BASIC,
        cmpType: CmpType?,
        quantity: Int,
        lastLowestPricePerUnity: Double? = null
    ) {
        setPriceForProduct(
            generateSliderProduct(
                oldPrice,
                price,
                loyaltyPrice,
                lastLowePrice,
                lastLowerPriceType,
                cmpType,
                lastLowestPricePerUnity
            ),
            quantity
        )
    }

    /**
     * Uses the available display totals. The loyalty price equals totalPrice only for the
     * IN_APPLICATION price type and is 0.0 otherwise, which resolvePriceData treats as absent
     * because it must exceed 0.1. A null totalOldPrice becomes 0.0, and quantity stays 1.
     */
    fun setPriceForProductBasket(item: CartItem) {
        setPriceForProduct(
            generateSliderProduct(
                item.price.displayPriceAvailable.totalOldPrice ?: 0.0,
                item.price.displayPriceAvailable.totalPrice,
                if (item.price.displayPriceAvailable.priceType == PriceType.IN_APPLICATION) item.price.displayPriceAvailable.totalPrice else 0.0,
                item.price.lastLowestPrice?.total,
                item.price.lastLowestPrice?.priceType,
                null,
                item.price.lastLowestPrice?.price,
            )
        )
    }

    /**
     * Same mapping as setPriceForProductBasket, but reads displayPrice instead of
     * displayPriceAvailable.
     */
    fun setPriceForProductCheckout(item: CartItem) {
        setPriceForProduct(
            generateSliderProduct(
                item.price.displayPrice.totalOldPrice ?: 0.0,
                item.price.displayPrice.totalPrice,
                if (item.price.displayPrice.priceType == PriceType.IN_APPLICATION) item.price.displayPrice.totalPrice else 0.0,
                item.price.lastLowestPrice?.total,
                item.price.lastLowestPrice?.priceType,
                null,
                item.price.lastLowestPrice?.price,
            )
        )
    }

    /**
     * Main entry point; a null product changes nothing.
     */
    fun setPriceForProduct(product: SliderProduct?, quantity: Int = 1, isFromProductCard: Boolean = false) {
        product?.let { item ->

            if (priceComponentSettings.hideIfUpComing) {
                // With hideIfUpComing set, every view's visibility follows availability, and the
                // image also needs isFromProductCard. An UPCOMING product returns here, leaving
                // its previous texts in the now hidden views.
                val isAvailable = item.availability != Availability.UPCOMING
                priceComponentActualPrice?.apply { visibleIfTrue(isAvailable) }
                newPriceView?.apply { visibleIfTrue(isAvailable) }
                priceComponentOldPrice?.apply { visibleIfTrue(isAvailable) }
                priceOldPrice?.apply { visibleIfTrue(isAvailable) }
                priceComponentOmnibusPrice?.apply { visibleIfTrue(isAvailable) }
                imageView?.apply { visibleIfTrue(isAvailable && isFromProductCard) }
                loyaltyPriceView?.apply { visibleIfTrue(isAvailable) }
                if (!isAvailable)
                    return
            }

            // Computed once per render and shared by every drawing step below.
            val resolvedPriceData = resolvePriceData(item)
            // Reference price for the omnibus line. If the type is not UPCOMING and price is below
            // lastLowestPrice, the type is BASIC (null counts as BASIC) or a loyalty price
            // applies, it is lastLowestPrice. Otherwise it is the first positive of oldPrice and
            // price, else lastLowestPrice. Example: price 10 with lastLowestPrice 12 gives 12;
            // RECENTLY_INTRODUCED with price 10, lastLowestPrice 8 and oldPrice 0 gives 10.
            val oldPrice =
                if ((item.price < (item.lastLowestPrice ?: 0.0) || resolvedPriceData.lastLowestPriceType == LastLowestPriceType.BASIC || resolvedPriceData.isLoyaltyPrice) && !(resolvedPriceData.lastLowestPriceType == LastLowestPriceType.UPCOMING)) {
                    item.lastLowestPrice ?: 0.0
                } else {
                    if (item.oldPrice > 0) {
                        item.oldPrice
                    } else if (item.price > 0) {
                        item.price
                    } else {
                        item.lastLowestPrice ?: 0.0
                    }
                }

            // With a loyalty price, that price becomes the main price and takes the promotion
            // color when the reference price above exceeds it. Quantity is applied only in the
            // other branch.
            if (resolvedPriceData.isLoyaltyPrice)
                setPrice(item.loyaltyPrice ?: 0.0, oldPrice > (item.loyaltyPrice ?: 0.0))
            else
                setPrice(item.price * quantity, resolvedPriceData.isPromotion)

            // The returned flag becomes showWithoutAppSuffix for whichever omnibus renderer runs.
            val regularVisible = setupSecondLine(item, resolvedPriceData)

            // toolTip selects the compact renderer with an icon and click callback; otherwise the
            // full sentence is written into the omnibus view. Either way, the omnibus line needs
            // both the resolved flag and settings.showOmnibus.
            if (priceComponentSettings.toolTip) {
                setOmnibusPriceOmnibus(
                    oldPrice,
                    resolvedPriceData.showOmnibus && priceComponentSettings.showOmnibus,
                    resolvedPriceData.strikeThroughLastLowestPrice,
                    item.lastLowestPriceType ?: LastLowestPriceType.BASIC,
                    regularVisible,
                )
            } else {
                setOmnibusPrice(
                    oldPrice,
                    resolvedPriceData.showOmnibus && priceComponentSettings.showOmnibus,
                    resolvedPriceData.strikeThroughLastLowestPrice,
                    item.lastLowestPriceType ?: LastLowestPriceType.BASIC,
                    regularVisible,
                    isFromProductCard = isFromProductCard,
                )
            }

            // setLoyaltyPrice and setWithAppBanner both set loyaltyPriceView's visibility from
            // isLoyaltyPrice; the banner call runs last and also sets the colors.
            setLoyaltyPrice((item.loyaltyPrice ?: 0.0) * quantity, resolvedPriceData.isLoyaltyPrice)
            // The badge counts as a promotion when the loyalty price is below the reference price.
            // Without a loyalty price, the resolved flag decides.
            setWithAppBanner(resolvedPriceData.isLoyaltyPrice,
                if (resolvedPriceData.isLoyaltyPrice)
                    oldPrice > (item.loyaltyPrice ?: 0.0)
                else
                    resolvedPriceData.isLoyaltyPriceLowerThanOmnibus
            )

            // Per-unit text follows whichever price is shown as the main one.
            setNewPricePerUnit(
                priceComponentSettings.showPerMlPrice,
                if (resolvedPriceData.isLoyaltyPrice)
                    item.loyaltyPricePerUnit
                else
                    item.pricePerUnit
            )
        }
    }


    /**
     * Decides on and draws the regular or old-price line, and returns whether the omnibus text
     * carries the without-app suffix.
     */
    private fun setupSecondLine(
        item: SliderProduct,
        resolvedPriceData: ResolvedPriceData
    ): Boolean {
        val isOldPrice = resolvedPriceData.isOldPrice
        val isLoyaltyPrice = resolvedPriceData.isLoyaltyPrice

        // Same condition as the reference price in setPriceForProduct, but biggerPrice below never
        // falls back to item.price.
        val regularNotNormal =
            (item.price < (item.lastLowestPrice ?: 0.0) || resolvedPriceData.lastLowestPriceType == LastLowestPriceType.BASIC || resolvedPriceData.isLoyaltyPrice) && !(resolvedPriceData.lastLowestPriceType == LastLowestPriceType.UPCOMING)
        val biggerPrice =
            if (regularNotNormal) {
                item.lastLowestPrice ?: 0.0
            } else {
                if (item.oldPrice > 0) {
                    item.oldPrice
                } else {
                    item.lastLowestPrice ?: 0.0
                }
            }
        // If both isOldPrice and a loyalty price are set, or only the loyalty price, the line is
        // visible. With only isOldPrice, it needs oldPrice above biggerPrice; with neither, price
        // above biggerPrice. Example: isOldPrice, no loyalty, type BASIC, oldPrice 20 and
        // lastLowestPrice 15 give biggerPrice 15, so the line is visible.
        val isRegularVisible =
            (isOldPrice && isLoyaltyPrice) || (if (isOldPrice && !isLoyaltyPrice) item.oldPrice > biggerPrice else if (!isOldPrice && isLoyaltyPrice) true else if (isOldPrice || isLoyaltyPrice) true else item.price > biggerPrice)

        // Shows oldPrice when isOldPrice is set, else the current price. When the settings equal
        // BASKET, the line also needs isOldPrice. Equality here is data-class equality, so any
        // field-for-field match counts.
        setRegularPrice(
            if (isOldPrice) item.oldPrice else item.price,
            item.pricePerUnit,
            resolvedPriceData.shouldShowRegularPrice() && isRegularVisible && if(priceComponentSettings == PriceComponentSettings.BASKET) isOldPrice else true,
            resolvedPriceData.strikeThroughRegularPrice,
            isLoyaltyPrice
        )
        // True only when a loyalty price is shown, is below the omnibus price and the regular line
        // is hidden.
        return resolvedPriceData.isLoyaltyPrice && resolvedPriceData.isLoyaltyPriceLowerThanOmnibus && (!resolvedPriceData.shouldShowRegularPrice() || !isRegularVisible)
    }

    /**
     * Visibility depends on showPerMlPrice and a non-empty pricePerUnit; the text is set even when
     * the view is hidden.
     */
    private fun setNewPricePerUnit(showPerMlPrice: Boolean, pricePerUnit: String?) {
        priceComponentNewPricePerMl?.visibleIfTrue(showPerMlPrice && !TextUtils.isEmpty(pricePerUnit), View.GONE)
        priceComponentNewPricePerMl?.text = pricePerUnit
    }

    /**
     * Turns one product into the flags that drive every view. Amounts of 0.1 or less count as
     * absent, so 0.0 from the basket mappers means none. A ROSSNE cmpType drops the loyalty price,
     * and without an old price it also drops the last lowest price. A last lowest price also needs
     * a loyalty or old price to count. Several results come in two variants, and hasOldPrice picks
     * which one is returned.
     */
    private fun resolvePriceData(item: SliderProduct): ResolvedPriceData {
        val oldPrice = item.oldPrice
        val hasOldPrice = oldPrice > 0.1
        val isRossne = item.cmpType == CmpType.ROSSNE
        val isRossneWithoutOld = isRossne && !hasOldPrice
        val lastLowestPrice = item.lastLowestPrice
        val hasLoyaltyPrice = (item.loyaltyPrice ?: 0.0) > 0.1 && !isRossne
        val hasLastLowestPrice = (lastLowestPrice ?: 0.0) > 0.1 && !isRossneWithoutOld && (hasLoyaltyPrice || hasOldPrice)
        val oldPriceGreaterItemPriceBoolean = oldPrice > item.price
        val isAboveOldPrice = item.price > (item.loyaltyPrice ?: 0.0)
        val lastLowestPriceIsGreaterThanItemPrice = (lastLowestPrice ?: 0.0) > item.price
        var aboveOldPrice2 = (lastLowestPrice ?: 0.0) > (item.loyaltyPrice ?: 0.0)
        var isLowestOmnibusPrice = hasLastLowestPrice && lastLowestPriceIsGreaterThanItemPrice || hasLoyaltyPrice && aboveOldPrice2
        // Reduces to oldPrice > price and (lastLowestPrice > price, or a loyalty price with
        // UPCOMING type). Example: oldPrice 20, price 15 and lastLowestPrice 18 give true;
        // lastLowestPrice 14 gives false.
        var lowestPriceGreaterItemPrice = !(!(lastLowestPriceIsGreaterThanItemPrice || oldPriceGreaterItemPriceBoolean && hasLoyaltyPrice && item.lastLowestPriceType == LastLowestPriceType.UPCOMING) || !oldPriceGreaterItemPriceBoolean)
        // Loyalty counterpart: price above the loyalty value and (lastLowestPrice above the
        // loyalty value, or a loyalty price with UPCOMING type).
        var lowestPriceGreaterItemLoyaltyPrice = !(!(aboveOldPrice2 || isAboveOldPrice && hasLoyaltyPrice && item.lastLowestPriceType == LastLowestPriceType.UPCOMING) || !isAboveOldPrice)
        // Needs no loyalty price, availability other than UPCOMING, and oldPrice above both price
        // and lastLowestPrice. With oldPrice 20, price 15 and lastLowestPrice 18 it is true; with
        // lastLowestPrice 14 the flag above fails, so it is false.
        val isPromotion = oldPriceGreaterItemPriceBoolean && item.oldPrice > (lastLowestPrice ?: 0.0) && item.availability != Availability.UPCOMING && !hasLoyaltyPrice && lowestPriceGreaterItemPrice
        // Variant returned without an old price. Price must exceed both the loyalty value (0.0
        // when null) and lastLowestPrice, with no loyalty price counted and availability other
        // than UPCOMING.
        val regularNotLower = isAboveOldPrice &&item.price > (lastLowestPrice ?: 0.0) && item.availability != Availability.UPCOMING && !hasLoyaltyPrice && lowestPriceGreaterItemLoyaltyPrice
        // All three comparisons are false for a null lastLowestPrice. The first is returned with
        // an old price, the second without one, and the third in every case.
        val lastLowerHigher = lastLowestPrice != null && lastLowestPrice < item.oldPrice
        val lastLowerHigher2 = lastLowestPrice != null && lastLowestPrice < item.price
        val lastLowerLowerOld120 = lastLowestPrice != null && lastLowestPrice <= item.price
        // A RECENTLY_INTRODUCED type with no loyalty price and lastLowestPrice not above price
        // overrides four flags. The omnibus flag then follows hasOldPrice, and the three
        // comparisons become true. isPromotion and regularNotLower were computed earlier and keep
        // their values.
        if (item.lastLowestPriceType == LastLowestPriceType.RECENTLY_INTRODUCED && !hasLoyaltyPrice && (lastLowestPrice ?: 0.0) <= item.price) {
            isLowestOmnibusPrice = hasOldPrice
            aboveOldPrice2 = true
            lowestPriceGreaterItemPrice = true
            lowestPriceGreaterItemLoyaltyPrice = true
        }
        // The fourth argument is oldPrice > price when there is an old price, price above the
        // loyalty value when there is only a loyalty price, and false with neither.
        return ResolvedPriceData(
            hasLoyaltyPrice,
            hasOldPrice,
            hasLastLowestPrice,
            if (hasOldPrice) oldPriceGreaterItemPriceBoolean else if (hasLoyaltyPrice) isAboveOldPrice else false,
            isLowestOmnibusPrice,
            item.lastLowestPriceType ?: LastLowestPriceType.BASIC,
            aboveOldPrice2,
            if (hasOldPrice) isPromotion else regularNotLower,
            if (hasOldPrice) lowestPriceGreaterItemPrice else lowestPriceGreaterItemLoyaltyPrice,
            if (hasOldPrice) lastLowerHigher else lastLowerHigher2,
            lastLowerLowerOld120
        )
    }

    /**
     * Sets loyaltyPriceView's visibility, then its colors. A promotion gets withAppPromotionColor
     * text on a promotionColor tint; otherwise it gets withAppNoPromotionColor text on a
     * defaultTextColor tint.
     */
    private fun setWithAppBanner(showLoyaltyPrice: Boolean, isPromotion: Boolean) {

        loyaltyPriceView?.apply {
            if (showLoyaltyPrice)
                visibility = View.VISIBLE
            else
                visibility = View.GONE
        }

        if (isPromotion) {
            loyaltyPriceView?.textColor = withAppPromotionColor
            loyaltyPriceView?.backgroundTintList = ColorStateList.valueOf(promotionColor)
        } else {
            loyaltyPriceView?.textColor = withAppNoPromotionColor
            loyaltyPriceView?.backgroundTintList = ColorStateList.valueOf(defaultTextColor)
        }
    }

    /**
     * Without priceComponentActualPrice, the price goes to newPriceView via setNewPrice. Otherwise
     * the whole formatted price gets one color span.
     */
    private fun setPrice(
        price: Double,
        isPromotional: Boolean
    ) {
        if (priceComponentActualPrice == null) {
            setNewPrice(price, isPromotional)
            return
        }

        val color = if (isPromotional) promotionColor else defaultTextColor
        val text = SpannableStringBuilder()

        val colorSpan = ForegroundColorSpan(color)
        val colorSpanStartIndex = text.length
        text.appendPrice(price, priceComponentSettings.scalePrice)
        val colorSpanEndIndex = text.length

        text.setSpan(
            colorSpan,
            colorSpanStartIndex,
            colorSpanEndIndex,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        priceComponentActualPrice.setText(text)
    }


    /**
     * Passes the price and the chosen color to ProductPrice.setData; nothing happens when
     * newPriceView is null.
     */
    private fun setNewPrice(
        price: Double,
        isPromotional: Boolean
    ) {
        val color = if (isPromotional) promotionColor else defaultTextColor
        newPriceView?.setData(price, color)
    }

    /**
     * Fills two possible views: priceComponentOldPrice gets a label, and priceOldPrice gets the
     * price alone. When the line is unavailable, the texts are cleared and the views become
     * INVISIBLE (keeping their space) or GONE, as hiddenPriceViesAsInvisible chooses.
     */
    private fun setRegularPrice(
        price: Double,
        pricePerUnit: String?,
        isPriceAvailable: Boolean,
        isStrikeThrough: Boolean,
        isPriceWithApp: Boolean
    ) {
        if (!isPriceAvailable) {
            priceComponentOldPrice?.text = ""
            priceOldPrice?.text = ""
            if (priceComponentSettings.hiddenPriceViesAsInvisible) {
                priceComponentOldPrice?.visibility = View.INVISIBLE
                priceOldPrice?.visibility = View.INVISIBLE
                priceComponentOldPricePerMl?.visibility = View.INVISIBLE
            } else {
                priceComponentOldPrice?.visibility = View.GONE
                priceOldPrice?.visibility = View.GONE
                priceComponentOldPricePerMl?.visibility = View.GONE
            }
        } else {
            priceComponentOldPrice?.visibility = View.VISIBLE
            priceOldPrice?.visibility = View.VISIBLE
            // The old per-unit view appears only for a with-app price, and only when per-unit
            // prices are enabled.
            priceComponentOldPricePerMl?.visibleIfTrue(priceComponentSettings.showPerMlPrice && isPriceWithApp, View.GONE)

            val text = SpannableStringBuilder()

            val colorSpan = ForegroundColorSpan(defaultTextColor)
            val colorSpanStartIndex = text.length
            // The label is the without-app text for a with-app price, else the regular-price text.
            if (isPriceWithApp) {
                text.append(priceWithoutApp)
            } else {
                text.append(regularPrice)
            }
            // Without a separate priceOldPrice view, the price is appended after the label in bold
            // and struck through when requested, so the single view carries both.
            if (priceOldPrice == null) {
                text.append(" ")
                val boldSpan = StyleSpan(Typeface.BOLD)
                val startIndexBoldSpan = text.length
                if (isStrikeThrough) {
                    val prettyPriceSpan = StrikethroughSpan()
                    val prettyPriceStartIndex = text.length
                    text.appendPrice(price, priceComponentSettings.scalePrice)
                    text.setSpan(
                        prettyPriceSpan,
                        prettyPriceStartIndex,
                        text.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } else {
                    text.appendPrice(price, priceComponentSettings.scalePrice)
                }
                text.setSpan(
                    boldSpan,
                    startIndexBoldSpan,
                    text.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // One color span covers both label and price.
            text.setSpan(
                colorSpan,
                colorSpanStartIndex,
                text.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // For a with-app price, the separate price view takes the main price's text size in
            // pixels.
            if (isPriceWithApp && priceComponentActualPrice != null) {
                val textSize = priceComponentActualPrice.textSize
                priceOldPrice?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }

            // Price-only text for priceOldPrice, built with the same bold, strike-through and
            // color rules.
            val priceText = SpannableStringBuilder()
            val colorSpan1 = ForegroundColorSpan(defaultTextColor)
            val colorSpanStartIndex1 = priceText.length

            val boldSpan = StyleSpan(Typeface.BOLD)
            val startIndexBoldSpan = priceText.length
            if (isStrikeThrough) {
                val prettyPriceSpan = StrikethroughSpan()
                val prettyPriceStartIndex = priceText.length
                priceText.appendPrice(price, priceComponentSettings.scalePrice)
                priceText.setSpan(
                    prettyPriceSpan,
                    prettyPriceStartIndex,
                    priceText.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                priceText.appendPrice(price, priceComponentSettings.scalePrice)
            }
            priceText.setSpan(boldSpan, startIndexBoldSpan, priceText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            priceText.setSpan(
                colorSpan1,
                colorSpanStartIndex1,
                priceText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )


            priceComponentOldPrice?.setText(text)
            priceOldPrice?.setText(priceText)
            priceComponentOldPricePerMl?.text = pricePerUnit
        }
    }

    /**
     * Writes the full sentence: a label, a colon and the bold price, struck through when
     * requested, all in defaultTextColor. omnibusText is reset before the early return for a
     * missing view. A null price or false isOmnibus clears the text and applies omnibusHideType as
     * visibility. The image then gets omnibusHideType on a product card and GONE elsewhere.
     */
    private fun setOmnibusPrice(
        price: Double?,
        isOmnibus: Boolean,
        isStrikeThrough: Boolean,
        lastLowestPriceType: LastLowestPriceType = LastLowestPriceType.BASIC,
        showWithoutAppSuffix: Boolean = false,
        isFromProductCard: Boolean,
    ) {

        omnibusText = SpannableStringBuilder()
        if(priceComponentOmnibusPrice == null) return
        if (isOmnibus && price != null) {
            priceComponentOmnibusPrice.visibility = View.VISIBLE
            imageView?.visibleIfTrue(isFromProductCard)

            val text = SpannableStringBuilder()
            val padding = "\n"
            when (lastLowestPriceType) {
                LastLowestPriceType.BASIC -> {
                    // A space joins the two label parts unless lowePriceLines is exactly 2, which
                    // splits them onto two lines. A product card uses the short omnibusMain label,
                    // and the without-app suffix follows only the long label.
                    val pad = if (priceComponentSettings.lowePriceLines == 1 || priceComponentSettings.lowePriceLines != 2) " " else padding
                    val regularColorSpan = ForegroundColorSpan(defaultTextColor)
                    val startIndex = text.length
                    if (isFromProductCard) {
                        text.append(omnibusMain)
                    } else {
                        text.append(lowestBeforeDiscountPart1)
                        text.append(pad)
                        text.append(lowestBeforeDiscountPart2)
                        if (showWithoutAppSuffix) {
                            text.append(", ")
                            text.append(omnibusWithoutAppSuffix)
                        }
                    }
                    text.append(": ")
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    val startBoldIndex = text.length
                    if (isStrikeThrough) {
                        val prettyPriceSpan = StrikethroughSpan()
                        val prettyPriceStartIndex = text.length
                        text.appendPrice(price, priceComponentSettings.scalePrice)
                        text.setSpan(
                            prettyPriceSpan,
                            prettyPriceStartIndex,
                            text.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        text.appendPrice(price, priceComponentSettings.scalePrice)
                    }
                    text.setSpan(boldSpan, startBoldIndex, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    text.setSpan(
                        regularColorSpan,
                        startIndex,
                        text.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                // Same as BASIC but spaced by recentlyIntroducedLines. Here the colon follows only
                // the long label, so on a product card the label runs directly into the price.
                LastLowestPriceType.RECENTLY_INTRODUCED -> {
                    val pad = if (priceComponentSettings.recentlyIntroducedLines == 1 || priceComponentSettings.recentlyIntroducedLines != 2) " " else padding
                    val regularColorSpan = ForegroundColorSpan(defaultTextColor)
                    val startIndex = text.length
                    if (isFromProductCard) {
                        text.append(omnibusMain)
                    } else {
                        text.append(recentlyIntroducedPart1)
                        text.append(pad)
                        text.append(recentlyIntroducedPart2)
                        if (showWithoutAppSuffix) {
                            text.append(", ")
                            text.append(omnibusWithoutAppSuffix)
                        }
                        text.append(": ")
                    }
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    val startBoldIndex = text.length
                    if (isStrikeThrough) {
                        val prettyPriceSpan = StrikethroughSpan()
                        val prettyPriceStartIndex = text.length
                        text.appendPrice(price, priceComponentSettings.scalePrice)
                        text.setSpan(
                            prettyPriceSpan,
                            prettyPriceStartIndex,
                            text.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        text.appendPrice(price, priceComponentSettings.scalePrice)
                    }
                    text.setSpan(boldSpan, startBoldIndex, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    text.setSpan(
                        regularColorSpan,
                        startIndex,
                        text.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                // Always uses the long recently-introduced label and hides the image even on a
                // product card.
                LastLowestPriceType.UPCOMING -> {
                    imageView?.visibility = View.GONE
                    val pad = if (priceComponentSettings.recentlyIntroducedLines == 1 || priceComponentSettings.recentlyIntroducedLines != 2) " " else padding
                    val regularColorSpan = ForegroundColorSpan(defaultTextColor)
                    val startIndex = text.length
                    text.append(recentlyIntroducedPart1)
                    text.append(pad)
                    text.append(recentlyIntroducedPart2)
                    if (showWithoutAppSuffix) {
                        text.append(", ")
                        text.append(omnibusWithoutAppSuffix)
                    }
                    text.append(": ")

                    val boldSpan = StyleSpan(Typeface.BOLD)
                    val startBoldIndex = text.length


                    if (isStrikeThrough) {
                        val prettyPriceSpan = StrikethroughSpan()
                        val prettyPriceStartIndex = text.length
                        text.appendPrice(price, priceComponentSettings.scalePrice)
                        text.setSpan(
                            prettyPriceSpan,
                            prettyPriceStartIndex,
                            text.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        text.appendPrice(price, priceComponentSettings.scalePrice)
                    }
                    text.setSpan(boldSpan, startBoldIndex, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    text.setSpan(
                        regularColorSpan,
                        startIndex,
                        text.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            priceComponentOmnibusPrice.setText(text)
        } else {
            priceComponentOmnibusPrice.setText("")
            priceComponentOmnibusPrice.visibility = priceComponentSettings.omnibusHideType
            imageView?.visibility = if (isFromProductCard) priceComponentSettings.omnibusHideType else View.GONE
        }
    }

    /**
     * Compact renderer: the view shows lowestPrice, the bold price and an info icon, while the
     * full sentence goes only to onClickOmnibus. It leaves omnibusText and imageView alone. A null
     * price or false isOmnibus clears the text and applies omnibusHideType as visibility.
     */
    private fun setOmnibusPriceOmnibus(
        price: Double?,
        isOmnibus: Boolean,
        isStrikeThrough: Boolean,
        lastLowestPriceType: LastLowestPriceType = LastLowestPriceType.BASIC,
        showWithoutAppSuffix: Boolean = false,
    ) {

        if(priceComponentOmnibusPrice == null) return
        if (isOmnibus && price != null) {
            priceComponentOmnibusPrice.visibility = View.VISIBLE
            val text = SpannableStringBuilder()
            // Builds the sentence by type. UPCOMING uses upComingPrice instead of a two-part
            // label, and every sentence ends with a period.
            when (lastLowestPriceType) {
                LastLowestPriceType.BASIC -> {
                    val regularColorSpan = ForegroundColorSpan(defaultTextColor)
                    val startIndex = text.length
                    text.append(lowestBeforeDiscountPart1)
                    text.append(" ")
                    text.append(lowestBeforeDiscountPart2)
                    if (showWithoutAppSuffix) {
                        text.append(", ")
                        text.append(omnibusWithoutAppSuffix)
                    }
                    text.append(".")
                    text.setSpan(
                        regularColorSpan,
                        startIndex,
                        text.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                LastLowestPriceType.RECENTLY_INTRODUCED -> {
                    val regularColorSpan = ForegroundColorSpan(defaultTextColor)
                    val startIndex = text.length
                    text.append(recentlyIntroducedPart1)
                    text.append(" ")
                    text.append(recentlyIntroducedPart2)
                    if (showWithoutAppSuffix) {
                        text.append(", ")
                        text.append(omnibusWithoutAppSuffix)
                    }
                    text.append(".")
                    text.setSpan(
                        regularColorSpan,
                        startIndex,
                        text.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                LastLowestPriceType.UPCOMING -> {
                    val regularColorSpan = ForegroundColorSpan(defaultTextColor)
                    val startIndex = text.length
                    text.append(upComingPrice)
                    if (showWithoutAppSuffix) {
                        text.append(", ")
                        text.append(omnibusWithoutAppSuffix)
                    }
                    text.append(".")
                    text.setSpan(
                        regularColorSpan,
                        startIndex,
                        text.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }

            // Visible text, in which only the price is bold.
            val newText = SpannableStringBuilder()
            newText.append(lowestPrice)
            newText.append(" ")

            val boldSpan = StyleSpan(Typeface.BOLD)
            val startBoldIndex = newText.length


            if (isStrikeThrough) {
                val prettyPriceSpan = StrikethroughSpan()
                val prettyPriceStartIndex = newText.length
                newText.appendPrice(price, priceComponentSettings.scalePrice)
                newText.setSpan(
                    prettyPriceSpan,
                    prettyPriceStartIndex,
                    newText.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                newText.appendPrice(price, priceComponentSettings.scalePrice)
            }

            newText.setSpan(
                boldSpan,
                startBoldIndex,
                newText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // The non-breaking space keeps the icon from wrapping away from the price.
            newText.append("\u00a0i")

            // the trailing "i" is replaced by the tooltip icon
            toolTip.setBounds(0, 3, toolTip.intrinsicWidth, toolTip.intrinsicHeight)
            // The span covers only the last character, so it holds whatever the formatted price's
            // length.
            newText.setSpan(
                ImageSpan(toolTip, ImageSpan.ALIGN_BASELINE),
                newText.length - 1,
                newText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Each render replaces the previous listener, and the new one captures this render's
            // sentence.
            priceComponentOmnibusPrice.apply {
                isClickable = true
                setOnClickListener {
                    onClickOmnibus?.invoke(text.toString())
                }
            }
            priceComponentOmnibusPrice.setText(newText)
        } else {
            priceComponentOmnibusPrice.setText("")
            priceComponentOmnibusPrice.visibility = priceComponentSettings.omnibusHideType
        }
    }

    /**
     * Shows the view only for a loyalty price with a non-null amount; setWithAppBanner sets the
     * same visibility right after.
     */
    private fun setLoyaltyPrice(
        price: Double?,
        isLoyaltyPrice: Boolean
    ) {
        if(loyaltyPriceView == null) return
        if (isLoyaltyPrice && price != null) {
            loyaltyPriceView.visibility = View.VISIBLE
        } else {
            loyaltyPriceView.visibility = View.GONE
        }
    }

    companion object {

        /**
         * Builds a SliderProduct holding only price data. The given values go in by position, and
         * every other slot gets -1, null, 0.0, an empty list or false, so the slot order must
         * match SliderProduct's constructor.
         */
        fun generateSliderProduct(
            oldPrice: Double,
            price: Double,
            loyaltyPrice: Double,
            lastLowePrice: Double?,
            lastLowerPriceType: LastLowestPriceType?,
            cmpType: CmpType?,
            lastLowestPricePerUnity: Double? = null
        ): SliderProduct {
            return SliderProduct(
                -1,
                -1,
                null,
                null,
                null,
                oldPrice,
                price,
                null,
                null,
                null,
                null,
                0.0,
                null,
                null,
                null,
                null,
                null,
                cmpType,
                loyaltyPrice,
                null,
                null,
                null,
                lastLowePrice,
                lastLowerPriceType,
                emptyList(),
                null,
                null,
                null,
                null,
                null,
                false,
                false,
                null,
                lastLowestPricePerUnity,
            )
        }

    }

    /**
     * True when at least one of the omnibus and old-price views has text and at least one is
     * visible; these need not be the same view. Absent views count as empty and not visible, so
     * with neither view present the result is false.
     */
    fun isAnyAdditionalPriceShowed(): Boolean {
        // checking if strings are not empty
        if (TextUtils.isEmpty(priceComponentOmnibusPrice?.text) &&
            TextUtils.isEmpty(priceComponentOldPrice?.text)) {
            return false
        }

        // checking if any of views are set to visible
        if (priceComponentOmnibusPrice?.visibility != View.VISIBLE &&
            priceComponentOldPrice?.visibility != View.VISIBLE) {
            return false
        }

        return true
    }

}
