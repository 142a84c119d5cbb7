/*
 * Custom ConstraintLayout that inflates a price layout, reads colors and display options from XML
 * attributes, and hands the child views it finds to a PriceViewHelper, which does all the price
 * drawing. The helper and its settings are built in init. After that, settings changes and
 * products are passed straight through to the helper.
 */
package pl.com.ralmetra.centauros.basic.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

class PriceComponentNew(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private var view: ViewGroup
    private val priceViewHelper: PriceViewHelper

    init {
        // Attributes from the priceComponent styleable are read only when the theme is present;
        // otherwise every local below keeps its initial value.
        val typedArray = context.theme?.obtainStyledAttributes(attrs, R.styleable.priceComponent, 0, 0)
        var defaultPriceComponentSettings = PriceComponentSettings.DEFAULT
        var layoutId = 0
        var colorDefaultText = 0
        var colorPromotionText = 0
        var colorNoPromotionWithApp = 0

        if (typedArray != null) {
            // Each attribute falls back to a resource id, so once the typed array exists every
            // color is resolved from a resource.
            layoutId = typedArray.getResourceId(R.styleable.priceComponent_priceComponentLayout, R.layout.price_component_new)
            val defaultTextRes =
                    typedArray.getResourceId(R.styleable.priceComponent_priceComponentTextColor, R.color.text_primary_v6)
            colorDefaultText = resources.getColor(defaultTextRes, context.theme)
            val promotionTextRes =
                    typedArray.getResourceId(R.styleable.priceComponent_priceComponentPromotionTextColor, R.color.redMain)
            colorPromotionText = resources.getColor(promotionTextRes, context.theme)
            val noPromTextRes =
                    typedArray.getResourceId(R.styleable.priceComponent_priceComponentNoPromotionWithAppTextColor,
                            R.color.text_white_v6)
            colorNoPromotionWithApp = resources.getColor(noPromTextRes, context.theme)
            val showPerMLPrice = typedArray.getBoolean(R.styleable.priceComponent_priceComponentShowPerMlPrice, false)
            val showOmnibus = typedArray.getBoolean(R.styleable.priceComponent_priceComponentShowOmnibus, true)
            val lowerPriceLines = typedArray.getInt(R.styleable.priceComponent_priceComponentLowerPriceLines, 1)
            val introducedLines = typedArray.getInt(R.styleable.priceComponent_priceComponentIntroducedLines, 1)
            val showOmnibusInt = typedArray.getBoolean(R.styleable.priceComponent_priceComponentShowOmnibusInt, false)
            // Both line counts are clamped to 1..2, so 5 becomes 2 and 0 becomes 1. The
            // ShowOmnibusInt attribute feeds hiddenPriceViesAsInvisible.
            defaultPriceComponentSettings = PriceComponentSettings(
                    showPerMLPrice,
                    showOmnibus,
                    Math.max(Math.min(2, lowerPriceLines), 1),
                    Math.max(Math.min(2, introducedLines), 1),
                    hiddenPriceViesAsInvisible = showOmnibusInt
            )
        }
        typedArray?.recycle()
        // Existing children are cleared, and the chosen layout is inflated without attaching and
        // then added as the only child, so the lookups below search that layout.
        removeAllViews()
        view = LayoutInflater.from(context).inflate(layoutId, this, false) as ViewGroup
        addView(view)

        // Child views are passed by position. An id missing from a custom layout yields null,
        // which the helper's optional view parameters accept. The two literal nulls fill the
        // priceOldPrice and imageView slots, so those views are never driven from here.
        priceViewHelper = PriceViewHelper(context,
                findViewById(R.id.price_component_actual_price),
                findViewById(R.id.price_component_old_price),
                null,
                findViewById(R.id.price_component_omnibus_price),
                findViewById(R.id.price_component_new_crm),
                null,
                defaultPriceComponentSettings,
                findViewById(R.id.price_component_new_price_per_ml)
        )

        // Zero remains only when no typed array was read; in that case the helper keeps the colors
        // it loaded itself.
        if (colorDefaultText != 0) {
            priceViewHelper.defaultTextColor = colorDefaultText
        }
        if (colorPromotionText != 0) {
            priceViewHelper.promotionColor = colorPromotionText
        }
        if (colorNoPromotionWithApp != 0) {
            priceViewHelper.withAppNoPromotionColor = colorNoPromotionWithApp
        }
    }

    /**
     * Reads and writes go straight to the helper, and a new value applies at the next
     * setPriceForProduct call rather than to what is already drawn.
     */
    var priceComponentSettings: PriceComponentSettings
        get() = priceViewHelper.priceComponentSettings
        set(value) {
            priceViewHelper.priceComponentSettings = value
        }

    /**
     * Only HIDE has an effect. It writes a copy with showOmnibus off back into the helper, so the
     * omnibus line stays hidden for every later product until the settings are replaced.
     */
    fun setPriceForProduct(product: SliderProduct?, showLastLowerPrice: LastLowerPriceState) {
        if (showLastLowerPrice == LastLowerPriceState.HIDE) {
            priceViewHelper.priceComponentSettings =
                    priceViewHelper.priceComponentSettings.copy(showOmnibus = false)
        }
        setPriceForProduct(product)
    }

    /**
     * A null product leaves the display untouched; otherwise the helper renders with quantity 1
     * and not as a product card.
     */
    fun setPriceForProduct(product: SliderProduct?) {
        product?.let {
            priceViewHelper.setPriceForProduct(product)
        }
    }

    /**
     * Only the HIDE value is read in this class.
     */
    @Deprecated("set PriceComponentSettings for view, or use xml attributes")
    enum class LastLowerPriceState {
        INVISIBLE, VISIBLE, HIDE, VISIBLE_PRICE_IN_TWO_LINE, VISIBLE_PRICE_IN_THREE_LINE
    }
}
