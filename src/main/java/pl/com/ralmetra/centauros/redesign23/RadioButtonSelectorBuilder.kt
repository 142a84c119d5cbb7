/*
 * Builds a StateListDrawable for a radio button from up to four drawables for the checked,
 * unchecked, disabled-checked and disabled-unchecked looks. Each setter converts its drawable to a
 * bitmap scaled to drawableSizeInDp right away, so setDrawableSizeInDp must be called before the
 * drawable setters to affect them. build() adds state entries only for the drawables that were
 * set, and the order of those entries decides which one wins.
 */
package pl.com.ralmetra.centauros.redesign23

import android.R
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import androidx.core.graphics.drawable.toBitmap
import pl.com.ralmetra.centauros.basic.extensions.dpToPx
class RadioButtonSelectorBuilder(private val resources: Resources) {

    private var checkedDrawable: Drawable? = null
    private var unCheckedDrawable: Drawable? = null
    private var disabledCheckedDrawable: Drawable? = null
    private var disabledUnCheckedDrawable: Drawable? = null
    /**
     * Size in dp for both width and height. Changing it later does not rescale drawables that are
     * already set.
     */
    private var drawableSizeInDp = 24

    fun setCheckedDrawable(checkedDrawable: Drawable?) = apply {
        this.checkedDrawable = checkedDrawable?.resizeDrawable()
    }

    fun setUnCheckedDrawable(unCheckedDrawable: Drawable?) = apply {
        this.unCheckedDrawable = unCheckedDrawable?.resizeDrawable()
    }

    fun setCheckedDisabledDrawable(disabledCheckedDrawable: Drawable?) = apply {
        this.disabledCheckedDrawable = disabledCheckedDrawable?.resizeDrawable()
    }

    fun setUnCheckedDisabledDrawable(disabledUnCheckedDrawable: Drawable?) = apply {
        this.disabledUnCheckedDrawable = disabledUnCheckedDrawable?.resizeDrawable()
    }

    fun setDrawableSizeInDp(size: Int) = apply {
        this.drawableSizeInDp = size
    }

    /**
     * Rasterizes the drawable and rescales it, with filtering, to a square of drawableSizeInDp
     * converted to pixels, so sources that are not square are stretched.
     */
    private fun Drawable.resizeDrawable(): Drawable {
        val bitmapOrg = toBitmap()
        return BitmapDrawable(
            resources,
            Bitmap.createScaledBitmap(
                bitmapOrg,
                drawableSizeInDp.dpToPx,
                drawableSizeInDp.dpToPx,
                true
            )
        )
    }

    fun build(): StateListDrawable {
        // StateListDrawable uses the first entry whose state set matches. For that reason specific
        // entries are added before broader ones, and the empty catch-all comes last.
        val states = StateListDrawable()

        checkedDrawable?.let {
            states.addState(
                intArrayOf(STATE_CHECKED_TRUE, STATE_ENABLED, STATE_PRESSED_TRUE),
                checkedDrawable
            )
            states.addState(
                intArrayOf(STATE_CHECKED_TRUE, STATE_ENABLED),
                checkedDrawable
            )
        }

        disabledCheckedDrawable?.let {
            states.addState(
                intArrayOf(
                    STATE_CHECKED_TRUE, STATE_DISABLED, STATE_PRESSED_TRUE
                ), disabledCheckedDrawable
            )
            states.addState(
                intArrayOf(STATE_CHECKED_TRUE, STATE_DISABLED), disabledCheckedDrawable
            )
        }

        disabledUnCheckedDrawable?.let {
            states.addState(
                intArrayOf(STATE_CHECKED_FALSE, STATE_DISABLED, STATE_PRESSED_TRUE),
                disabledUnCheckedDrawable
            )
            // Matches any disabled state. When disabledCheckedDrawable is set, a checked disabled
            // button hits those earlier entries first; otherwise it falls through to this one.
            states.addState(intArrayOf(STATE_DISABLED), disabledUnCheckedDrawable)
        }

        unCheckedDrawable?.let {
            states.addState(
                intArrayOf(STATE_CHECKED_FALSE, STATE_ENABLED, STATE_PRESSED_TRUE),
                unCheckedDrawable
            )
            // The empty state set matches everything. Any state not caught earlier, such as a
            // checked button with no checked drawable, therefore shows the unchecked look.
            states.addState(intArrayOf(), unCheckedDrawable)
        }

        return states
    }

    companion object {
        /**
         * A negative attribute id means the state must be absent, so -state_checked matches only
         * unchecked buttons.
         */
        private val STATE_CHECKED_FALSE = -R.attr.state_checked
        private val STATE_CHECKED_TRUE = R.attr.state_checked
        private val STATE_DISABLED = -R.attr.state_enabled
        private val STATE_ENABLED = R.attr.state_enabled
        private val STATE_PRESSED_TRUE = R.attr.state_pressed
    }
}
