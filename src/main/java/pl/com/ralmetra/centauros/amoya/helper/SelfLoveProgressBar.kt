/*
 * Draws a thin horizontal bar split into max equal segments with 2 dp gaps, filling the first
 * progress segments with the active colour and the rest with the inactive one. Setting progress or
 * max redraws it, and the height always comes from a fixed dimension, whatever the parent asks.
 */
package pl.com.ralmetra.centauros.amoya.helper

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import pl.com.ralmetra.centauros.R

class SelfLoveProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Not clamped: values at or above max fill every segment, and zero or below fill none.
     */
    var progress = 0
        set(v) { field = v; invalidate() }
    var max = 10
        set(v) { field = v; invalidate() }

    private val margin = context.resources.displayMetrics.density * 2

    private val barActive = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.amoya_self_love_slider_color)
    }
    private val barInactive = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.amoya_tag_background)
    }

    override fun onMeasure(wSpec: Int, hSpec: Int) {
        val h = resources.getDimensionPixelSize(R.dimen.spacing_8)
        setMeasuredDimension(MeasureSpec.getSize(wSpec), h)
    }

    override fun onDraw(c: Canvas) {
        if (max <= 0) return
        // With width 300 px, density 2 and max 10, margin is 4 and segW = (300 - 36) / 10 = 26.4
        // px.
        val segW = (width - margin * (max - 1)) / max
        val h = height.toFloat()

        repeat(max) { i ->
            val left   = i * (segW + margin)
            val right  = left + segW
            val r      = h / 2
            // Corner pairs run top-left, top-right, bottom-right, bottom-left, so only the outer
            // ends are rounded; with max 1, both ends are.
            val radii  = floatArrayOf(
                if (i == 0) r else 0f, if (i == 0) r else 0f,
                if (i == max - 1) r else 0f, if (i == max - 1) r else 0f,
                if (i == max - 1) r else 0f, if (i == max - 1) r else 0f,
                if (i == 0) r else 0f, if (i == 0) r else 0f
            )
            val seg = Path().apply {
                addRoundRect(RectF(left, 0f, right, h), radii, Path.Direction.CW)
            }
            c.drawPath(seg, if (i < progress) barActive else barInactive)
        }
    }
}
