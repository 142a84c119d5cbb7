/*
 * Draws a vertical column of 13 filled dots, centred horizontally and spread evenly from the top
 * edge to the bottom edge of the view.
 */
package pl.com.ralmetra.centauros.voucher.voucherBenefit.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import pl.com.ralmetra.centauros.R

class DottedVerticalLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.base_50)
        style = Paint.Style.FILL
    }

    /**
     * Converted once at construction, so the 4 dp radius scales with screen density.
     */
    private val dotRadius = dpToPx(4f)
    private val dotCount = 13

    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerX = width / 2f
        val availableHeight = height.toFloat()
        // Thirteen dots leave twelve gaps; a 240 px tall view gives 20 px spacing and dots at y =
        // 0, 20, ... 240, so the end dots sit on the edges with half of each outside the bounds.
        val spacing = availableHeight / (dotCount - 1)

        repeat(dotCount) { i ->
            val y = i * spacing
            canvas.drawCircle(centerX, y, dotRadius, dotPaint)
        }
    }
}
