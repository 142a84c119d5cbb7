/*
 * Draws a circular countdown ring whose red arc shows the elapsed share of time. setTime stores
 * the remaining and total time and asks for a redraw. onDraw then paints three layers in order.
 * First a background-coloured rounded rectangle fills the view. Next a red pie wedge sweeps over
 * an area larger than the view. Last an inner rounded rectangle in the background colour, inset by
 * 7 px, covers the wedge's centre, so only a 7 px rim of red stays visible. onMeasure records the
 * spec sizes that the drawing uses.
 */
package pl.com.ralmetra.centauros.basic.views.timer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import pl.com.ralmetra.centauros.R
import timber.log.Timber

class TimerViewBackground: View {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Used until onMeasure runs, after which they hold the sizes given by the measure specs.
     */
    private var widthSize = 300 //default value
    private var heightSize = 300 //default value

    var remainTime: Float = 1f
    var oryginalTime: Float = 1f

    fun setTime(remainTime: Float, oryginalTime: Float){
        // invalidate only schedules a redraw, so the values assigned after it are already in place
        // when onDraw runs.
        invalidate()
        this.remainTime = remainTime
        this.oryginalTime = oryginalTime
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        setView(canvas)
    }

    private fun setView(canvas: Canvas) {
        val backgroundPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.timer_background)
        }

        val foregroundPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.v6_text_color_red)
        }

        val foregroundBackgroundPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.timer_background)
        }

        val sweet: Float
        // A zero total gives a fraction of 0, which draws a full 360° red ring.
        if (oryginalTime != 0f){
            sweet  = remainTime / oryginalTime
        }else {
            sweet = 0F
        }
        //orginal background
        canvas.drawRoundRect(
            RectF(-1f, -1f, widthSize + 1f, heightSize + 1f),
            widthSize / 2f,
            widthSize / 2f,
            backgroundPaint
        )

        //Arc
        canvas.drawArc(
            RectF(
                -widthSize.toFloat() + 1,
                -heightSize.toFloat() + 1,
                2 * widthSize.toFloat() - 1,
                2 * heightSize.toFloat() - 1
            ),
            0f,
            -sweet * 360f + 360f,
            true,
            foregroundPaint
        )

        //Foreground background, image on image
        canvas.drawRoundRect(
            RectF(7f, 7f, (widthSize - 7).toFloat(), (heightSize - 7).toFloat()),
            widthSize / 2f,
            widthSize / 2f,
            foregroundBackgroundPaint
        )
        // With the Android canvas, a positive sweep from 0° runs clockwise from the 3 o'clock
        // position. Remain 15 of total 60 gives a fraction of 0.25 and a 270° wedge. The wedge's
        // oval spans from -width to twice the width, so its centre lies at the middle of the view.
        // This lets it cover the whole view out to the rim.
        Timber.i("$canvas $remainTime $oryginalTime ${-sweet * 360f}")
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The size is taken from the specs whatever their mode, so the view always fills the space
        // it is offered.
        widthSize = MeasureSpec.getSize(widthMeasureSpec)
        heightSize = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(widthSize, heightSize)
    }

}
