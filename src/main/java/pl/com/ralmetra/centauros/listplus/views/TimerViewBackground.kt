/*
 * Draws a circular countdown ring in three layers. The bottom layer is a white disc, the middle
 * one is a sector in the transparent colour whose sweep grows as the remaining time falls, and a
 * smaller white disc sits on top. updateTimes stores the times and requests a redraw, and
 * onMeasure records the size that the drawing uses.
 */
package pl.com.ralmetra.centauros.listplus.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import pl.com.ralmetra.centauros.R
import timber.log.Timber

class TimerViewBackground(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var viewWidth = 300
    private var viewHeight = 300
    var remainTime = 1
    var oryginalTime = 1

    private fun Canvas.setView() {
        val clearPaint = Paint()
        clearPaint.color = Color.WHITE
        val transparentPaint = Paint()
        transparentPaint.color = ContextCompat.getColor(context, R.color.colorTransparent)
        val borderPaint = Paint()
        borderPaint.color = Color.WHITE
        // A zero original time gives 0, so the sector sweeps the full 360 degrees instead of
        // dividing by zero.
        val percent = if (oryginalTime == 0) 0.0F else remainTime.toFloat() / oryginalTime
        // The arc sweeps 360 + degAngle degrees from three o'clock, over an oval centred on the
        // view and larger than it. For example, 30 of 120 seconds left gives -90 degrees, so a 270
        // degree sector marks the elapsed share.
        val degAngle = -360F * percent
        // The corner radius is half the width, so on a square view this draws a full circle.
        drawRoundRect(RectF(-1F, -1F, viewWidth + 1F, viewHeight + 1F), viewWidth / 2F, viewWidth / 2F, clearPaint)
        // The inner disc below covers the sector, so only a 7px ring of it stays visible
        drawArc(RectF(1F + viewWidth * -1F, 1F + viewHeight * -1F, viewWidth * 2F - 1F, viewHeight * 2F - 1f), 0F, 360F + degAngle, true, transparentPaint)
        drawRoundRect(RectF(7F, 7F, viewWidth - 7F, viewHeight - 7F), viewWidth / 2F, viewWidth / 2F, borderPaint)
        Timber.i("$this $remainTime $oryginalTime $degAngle")
    }

    fun updateTimes(remainTime: Int, originalTime: Int) {
        // The redraw happens in a later frame, so calling invalidate before the assignments still
        // draws the new values.
        invalidate()
        this.remainTime = remainTime
        this.oryginalTime = originalTime
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.setView()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Spec sizes are used whatever the measure mode; before the first measure, the drawing
        // falls back to 300 by 300.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(viewWidth, viewHeight)
    }
}
