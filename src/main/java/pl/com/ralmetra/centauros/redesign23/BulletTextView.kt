/*
 * Shows a vertical, numbered list of text rows. setBulletPoints replaces every child with one
 * inflated row per string, and each constructor sets vertical orientation so the rows stack.
 */
package pl.com.ralmetra.centauros.redesign23

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import pl.com.ralmetra.centauros.databinding.ViewBulletPointBinding

/**
 * Custom view, allows to create bullet point's layout
 */
class BulletTextView : LinearLayout {

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        // isInEditMode is true only in the layout preview, so these three sample rows never appear
        // at runtime.
        if (isInEditMode) {
            val list = listOf("First point", "Second point", "Third point")
            setBulletPoints(list)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        if (isInEditMode) {
            val list = listOf("First point", "Second point", "Third point")
            setBulletPoints(list)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = VERTICAL
        if (isInEditMode) {
            val list = listOf("First point", "Second point", "Third point")
            setBulletPoints(list)
        }
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        orientation = VERTICAL
        if (isInEditMode) {
            val list = listOf("First point", "Second point", "Third point")
            setBulletPoints(list)
        }
    }

    /**
     * Clears the old rows first, so a second call replaces the list rather than appending to it,
     * and an empty list leaves the view with no children. Each row is inflated with attachToParent
     * true, so it is added to this layout in list order.
     */
    fun setBulletPoints(bulletPoints: List<String>) {
        removeAllViews()
        bulletPoints.forEachIndexed { index, bulletPoint ->
            val bulletLayout = ViewBulletPointBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
            // Numbers are one-based: for the list ["a", "b"] the rows read "1." and "2.".
            bulletLayout.pointNumber.text = "${index + 1}."
            bulletLayout.pointText.text = bulletPoint
        }
    }
}
