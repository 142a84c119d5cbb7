/*
 * Draws a dotted line as a custom view, styled from XML attributes. The init block reads dot
 * spacing, stroke width, color and orientation, falling back to the DashedDividerDefault style and
 * then to the code constants. It bakes these values into one Paint. onDraw rebuilds a single
 * reused Path on each frame and strokes it either across the width or down the height.
 */
package pl.com.ralmetra.centauros.profile.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import pl.com.ralmetra.centauros.R

class DashedDividerView(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) :
    View(context, attributeSet, defStyleAttr) {

    /**
     * Both are allocated once, and onDraw resets the path instead of creating a new one on each
     * frame.
     */
    private val paint = Paint()
    private val path = Path()

    private var dashLength = 5.25f
    private var strokeWidth = 5.25f
    private var color: Int = Color.parseColor("#EE0606")
    private var orientation = DEFAULT_ORIENTATION

    /**
     * Passing 0 as defStyleAttr leaves the defaults to R.style.DashedDividerDefault and then to
     * the constants.
     */
    constructor(context: Context, attributeSet: AttributeSet) : this(context, attributeSet, 0)

    init {
        val attrs = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.DashedDividerView,
            defStyleAttr,
            R.style.DashedDividerDefault
        )

        // Attribute indices: 0 color, 1 dash length, 2 stroke width, 3 orientation
        dashLength =
            attrs.getDimension(1, DEFAULT_DASH_SIZE)
        strokeWidth =
            attrs.getDimension(2, DEFAULT_STROKE_WIDTH)
        color = attrs.getColor(0, color)
        orientation =
            attrs.getInt(3, DEFAULT_ORIENTATION)

        paint.apply {
            this.color = this@DashedDividerView.color
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            // An on-interval of 0 with round caps turns each dash into a dot whose diameter is
            // strokeWidth, one every dashLength pixels. With both defaults at 5.25, dots 5.25 wide
            // repeat every 5.25, so they touch.
            pathEffect = DashPathEffect(floatArrayOf(0f, dashLength), 0f)
            strokeWidth = this@DashedDividerView.strokeWidth
        }
        attrs.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.reset()
        // Horizontal lines sit 50 pixels down, and vertical ones start there and stop 10 pixels
        // above the bottom.
        path.moveTo(0f, 50f)
        if (orientation == DEFAULT_ORIENTATION) {
            path.lineTo(measuredWidth.toFloat(), 50f)
        } else {
            path.lineTo(0f, measuredHeight - 10f)
        }
        canvas.drawPath(path, paint)
    }

    companion object {
        private const val DEFAULT_DASH_SIZE = 5.25f
        private const val DEFAULT_STROKE_WIDTH = 5.25f
        private const val DEFAULT_ORIENTATION = 1
    }
}
