/*
 * Builds a card whose title, description, colors and logo all come from XML attributes on the
 * element. The constructor inflates the layout, reads every attribute into a local, recycles the
 * TypedArray, then applies the values through findCachedView, which memoizes findViewById results
 * by id. Values are set once at construction, and no method changes them later.
 */
package pl.com.ralmetra.centauros.profile.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.card.MaterialCardView

import pl.com.ralmetra.centauros.R

class DefaultCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_profile_default_card, this)

        // Passes 0 for both style defaults, so the constructor's defStyleAttr reaches only the
        // MaterialCardView superclass, not these lookups.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.DefaultCardView, 0, 0)
        val title = a.getString(R.styleable.DefaultCardView_titleDefaultCard)
        val description = a.getString(R.styleable.DefaultCardView_descriptionDefaultCard)
        val backgroundCardColor = a.getResourceId(R.styleable.DefaultCardView_backgroundCardColorDefaultCard, R.color.colorPrimary)
        // titleColor tints both the title and the description, because there is no separate
        // description color attribute.
        val titleColor = a.getResourceId(R.styleable.DefaultCardView_titleColorDefaultCard, R.color.colorPrimary)
        // If unset, the arrow tint falls back to default_card_arrow.
        val arrowColor = a.getResourceId(R.styleable.DefaultCardView_arrowColorDefaultCard, R.color.default_card_arrow)
        val logo = a.getResourceId(R.styleable.DefaultCardView_logoDefaultCard,R.drawable.logo_rossneclub)
        // Recycling returns the TypedArray to its pool, so every value is copied into a local
        // first and none may be read after this line.
        a.recycle()

        (findCachedView(R.id.title) as TextView).text = title
        (findCachedView(R.id.description) as TextView).text = description

        // The layout's own logo stays unless a different one was set
        if(logo != R.drawable.logo_rossneclub) {
            (findCachedView(R.id.logo) as ImageView).setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    logo
                )
            )
        }

        (findCachedView(R.id.title) as TextView).setTextColor(
            ContextCompat.getColor(context, titleColor)
        )

        (findCachedView(R.id.description) as TextView).setTextColor(
            ContextCompat.getColor(context, titleColor)
        )


        (findCachedView(R.id.arrow) as ImageView).setColorFilter(
            ContextCompat.getColor(context, arrowColor)
        )

        setCardBackgroundColor(
            ContextCompat.getColor(context, backgroundCardColor)
        )
    }

    /**
     * This initializer runs after the init block, so views cached during construction are dropped
     * and the first later lookup starts a new map.
     */
    private var viewCache: HashMap<Int, View?>? = null

    fun findCachedView(id: Int): View? {
        if (viewCache == null)
            viewCache = HashMap()
        var view = viewCache!![id]
        // A stored null counts as a miss, so an id absent from the layout is searched again on
        // every call.
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }
}
