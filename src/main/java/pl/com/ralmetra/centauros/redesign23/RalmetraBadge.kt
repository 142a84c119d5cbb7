/*
 * Styles a text view as a badge whose text size comes from the shared componentSize attribute.
 * Only the constructors that receive an AttributeSet call fromAttrs, so a badge created with just
 * a Context keeps its default text size.
 */
package pl.com.ralmetra.centauros.redesign23

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import pl.com.ralmetra.centauros.R
class RalmetraBadge : AppCompatTextView {
        constructor(context: Context) : super(context)

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
                fromAttrs(attrs, 0)
        }

        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
                fromAttrs(attrs, defStyleAttr)
        }

        /**
         * componentSize 1, 2 and 3 map to 12, 14 and 15 sp. Size 0, a missing
         * attribute or an unknown value leaves the text size from XML or the style unchanged.
         */
        fun fromAttrs(attrs: AttributeSet?, defStyleAttr: Int) {
                // defStyleAttr is passed through here, so a theme style can supply componentSize
                // when the XML tag does not set it.
                val a = context.obtainStyledAttributes(attrs, R.styleable.ComponentSize, defStyleAttr, 0)
                var fontSizeInSp = 0

                val componentSize = a.getInt(R.styleable.ComponentSize_componentSize, 0)
                // The array is recycled right after the read because only this one int is needed
                // from it.
                a.recycle()
                when (componentSize) {
                        1 -> {
                                fontSizeInSp = 12
                        }

                        2 -> {
                                fontSizeInSp = 14
                        }

                        3 -> {
                                fontSizeInSp = 15
                        }

                        else -> {
                                fontSizeInSp = 0
                        }
                }

                if(fontSizeInSp > 0) {
                        // The textSize setter takes the value in sp, so componentSize 2 becomes
                        // setTextSize(14f), which the user's font scale then scales.
                        textSize = fontSizeInSp.toFloat()
                }

        }
}
