/*
 * A flow layout that shows product badges as tinted text labels, each colored by its type.
 * setBadges reuses the text views already attached and inflates more only when needed, then
 * removes any leftovers, so a recycled view is rebuilt in place. The text size comes from a styled
 * attribute and falls back to a scaled 9 sp.
 */
package pl.com.ralmetra.centauros.product

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView

import org.apmem.tools.layouts.FlowLayout
import org.jetbrains.anko.textColor

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.spToPx
import pl.com.ralmetra.centauros.productV2.model.ProductBadge
import pl.com.ralmetra.centauros.productV2.model.RedirectUrls

class BadgesView : FlowLayout {

    /**
     * Unknown badge types fall back to the mega colors through withDefault. That default applies
     * only because setBadges reads the map with getValue.
     */
    private val badgeBackgroundMapping: Map<String, BadgeColorDefinition> by lazy {
        mapOf(
            "mega" to BadgeColorDefinition(R.color.badge_mega),
            "special" to BadgeColorDefinition(R.color.badge_special),
            "feelAtmosphere" to BadgeColorDefinition(R.color.badge_feel),
            "premiere" to BadgeColorDefinition(R.color.badge_new),
            "period" to BadgeColorDefinition(R.color.badge_seasonal, R.color.base_00_elevation),
            "seasonal" to BadgeColorDefinition(R.color.badge_seasonal, R.color.base_00_elevation),
            "onlyOnline" to BadgeColorDefinition(R.color.badge_only_online, R.color.base_00_elevation),
            "haveMore" to BadgeColorDefinition(R.color.badge_have_more, R.color.base_00_elevation_always),
            "ralmetra" to BadgeColorDefinition(R.color.badge_only_with_us, R.color.base_00_elevation_always),
        ).withDefault { BadgeColorDefinition(R.color.badge_mega) }
    }

    private var textFontSize = scale(9).spToPx

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    /**
     * Divides by the font-scale ratio times 0.85, which cancels the user's font scaling. For
     * example, with scaledDensity 3.0 and density 2.0, 9 sp becomes 9 / (1.5 × 0.85) ≈ 7.06.
     */
    private fun scale(sp: Int): Float = sp / (resources.displayMetrics.scaledDensity / resources.displayMetrics.density * 0.85f)

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.BadgesView, defStyle, 0
        )
        // Index 0 is the first attribute of the BadgesView styleable. When it is absent, the
        // scaled 9 sp passed through spToPx is used instead.
        textFontSize = array.getDimensionPixelSize(
            0,
            scale(9).spToPx,
        )


        array.recycle()

        // In the layout editor, a sample badge fills the preview.
        if (isInEditMode) {
            val badge = ProductBadge(
                "mega",
                "Mega",
                RedirectUrls("", ""),
                emptyList(),
            )
            setBadges(listOf(badge)) { }
        }
    }

    fun setBadges(badges: List<ProductBadge>, onClickBadge: ((ProductBadge) -> Unit)? = null) {
        val inflater = LayoutInflater.from(context)
        // Badge views already attached are reused before new ones are inflated
        val existingViews = (0 until childCount)
            .map { getChildAt(it) }
            .filterIsInstance<TextView>()
        // Badge i reuses the i-th existing label. For example, 3 existing labels and 1 badge keeps
        // the first label, and the removal below drops the other two.
        badges
            .withIndex()
            .forEach { (i, badge) ->
                val badgeView = if (i < existingViews.size) {
                    existingViews[i]
                } else {
                    inflater.inflate(R.layout.generic_product_badge, this, false) as TextView
                }

                val colorDefinition = badgeBackgroundMapping.getValue(badge.type)

                with(badgeView) {
                    text = badge.name
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, textFontSize.toFloat())
                    backgroundTintList = ColorStateList.valueOf(context.getColor(colorDefinition.backgroundColor))
                    textColor = context.getColor(colorDefinition.textColor)
                    // With a null callback, the listener still exists but does nothing.
                    setOnClickListener { onClickBadge?.invoke(badge) }

                    // Only freshly inflated views lack a parent and get added; reused views are
                    // already children.
                    if (parent == null) addView(this)
                }
            }
        (badges.size until existingViews.size).forEach { removeView(existingViews[it]) }
    }
}
