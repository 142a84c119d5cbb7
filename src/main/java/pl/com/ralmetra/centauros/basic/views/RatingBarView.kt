/*
 * Custom FrameLayout that draws a row of icons inside an inflated LinearLayout, each icon being
 * either the active or the disabled drawable. The constructors chain to the three-argument one,
 * which inflates the row and reads the icon count and drawables from attributes. setProgress
 * clears the row and rebuilds it for a ProductAvailabilityTypes value, so each call fully replaces
 * the previous icons.
 */
package pl.com.ralmetra.centauros.basic.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.productAvailability.enums.ProductAvailabilityTypes

class RatingBarView : FrameLayout {
    private lateinit var view: LinearLayout
    /**
     * Stays -1 when no attributes are given, which makes 1..maxItems empty so setProgress adds no
     * icons; otherwise it defaults to 5.
     */
    private var maxItems = -1

    /**
     * Set only from attributes. If either drawable is missing, the exception is swallowed and the
     * field stays uninitialized, and setProgress then throws when it reads it.
     */
    private lateinit var disableDrawable: Drawable
    private lateinit var activeDrawable: Drawable

    constructor(context: Context) : this(context, null) {
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        removeAllViews()
        view =
                LayoutInflater.from(context).inflate(R.layout.view_rating_bar, this, false) as LinearLayout
        addView(view)

        if (attrs != null) {
            val typedArray =
                    context.obtainStyledAttributes(attrs, R.styleable.RatingBarView, defStyleAttr, 0)
            maxItems = typedArray.getInteger(R.styleable.RatingBarView_item_count, 5)

            // If offDrawable is missing, onDrawable is never read, because the first !! throws
            // before it.
            try {
                disableDrawable = typedArray.getDrawable(R.styleable.RatingBarView_offDrawable)!!
                activeDrawable = typedArray.getDrawable(R.styleable.RatingBarView_onDrawable)!!
            }
            catch (e: Exception) {
                //nothing
            }

            typedArray.recycle()
        }
    }

    /**
     * In restricted mode, availability maps to a fixed count of active icons: with 5 items, MEDIUM
     * gives 3 active and 2 disabled, LOW 1, HIGH 5, and NO_AVAILABLE and UNSPECIFIED none.
     * Otherwise icon i is active when productAvailability.progress is at least i.
     */
    fun setProgress(productAvailability: ProductAvailabilityTypes, restrictedNumbers: Boolean = false) {

        view.removeAllViews()

        fun getBitmapOrNull(item: Int): Drawable? {
            return if (productAvailability.progress >= item) {
                this.activeDrawable
            }
            else {
                this.disableDrawable
            }
        }

        if (restrictedNumbers) {
            val maxValue = when (productAvailability) {
                ProductAvailabilityTypes.NO_AVAILABLE -> 0
                ProductAvailabilityTypes.LOW -> 1
                ProductAvailabilityTypes.MEDIUM -> 3
                ProductAvailabilityTypes.HIGH -> 5
                ProductAvailabilityTypes.UNSPECIFIED -> 0
            }
            (1..maxItems).map {
                val drawable = when (maxValue >= it) {
                    true -> activeDrawable
                    false -> disableDrawable
                }

                // A new ImageView is created for every icon on every call.
                val imageView = ImageView(context)
                imageView.setImageDrawable(drawable)
                view.addView(imageView)
            }
        }
        else {
            (1..maxItems).map {
                val drawable = getBitmapOrNull(it)
                val imageView = ImageView(context)
                imageView.setImageDrawable(drawable)
                view.addView(imageView)
            }
        }
    }

}
