/*
 * Paints a survey-results background: a full-size rectangle with a radial gradient, then a curved
 * band in a second color on top. Sizes come from onMeasure and colors from surveyResults, which
 * must be assigned before the first draw. Colors are re-read on every draw, and an empty field
 * keeps the previously used value.
 */
package pl.com.ralmetra.centauros.basic.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import pl.com.ralmetra.centauros.basic.extensions.saveParseColor
import pl.com.ralmetra.centauros.productV2.model.SurveyResults

class SurveyResultsBackgroundView : View {
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException, so it must be
     * set before the view is first drawn.
     */
    lateinit var surveyResults: SurveyResults

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val stops = floatArrayOf(0.0f, 1.0f)

    private var widthSize = 0

    private var heightSize = 0

    /**
     * Both stops start as 0, which is transparent, so without backgroundColor the gradient draws
     * nothing visible.
     */
    private var backgrColors = intArrayOf(0, 0)

    /**
     * Band color; it stays 0 (transparent) until backgroundSecondColor is non-empty.
     */
    private var color: Int = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        setView(canvas)
    }

    fun setView(canvas: Canvas) {
        if (!surveyResults.backgroundSecondColor.isNullOrEmpty()) {
            color = surveyResults.backgroundSecondColor?.saveParseColor() ?: 0
        }
        if (!surveyResults.backgroundColor.isNullOrEmpty()) {
            // Both stops get the same color, so the gradient renders as a flat fill of
            // backgroundColor.
            backgrColors = intArrayOf(
                surveyResults.backgroundColor?.saveParseColor() ?: 0,
                surveyResults.backgroundColor?.saveParseColor() ?: 0
            )
        }
        paint.style = Paint.Style.FILL
        // Centered in the view with a fixed 500px radius; CLAMP repeats the edge color beyond that
        // radius.
        paint.shader = RadialGradient(
            widthSize / 2f,
            heightSize / 2f,
            500f,
            backgrColors,
            stops,
            Shader.TileMode.CLAMP
        )

        val rectangle = Rect(
            0, 0,
            widthSize, heightSize,
        )
        canvas.drawRect(rectangle, paint)

        paint.style = Paint.Style.FILL
        paint.color = color
        paint.shader = null
        val path = Path()
        // At width 1000 the band starts at x=180 on top, curves down to x=419 at the bottom, runs
        // straight to x=542, curves back up to x=390, then reaches x=185 on top. Quads whose
        // control equals their end draw straight lines.
        path.moveTo(widthSize * 0.18f, 0f)
        path.quadTo(
            widthSize * 0.354f, heightSize * 0.5f,
            widthSize * 0.419f, heightSize.toFloat()
        )
        path.quadTo(widthSize * 0.542f, heightSize.toFloat(), widthSize * 0.542f, heightSize.toFloat())
        path.quadTo(widthSize * 0.492f, heightSize * 0.5f, widthSize * 0.39f, 0f)
        path.quadTo(widthSize * 0.185f, 0f, widthSize * 0.185f, 0f)
        canvas.drawPath(path, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The spec size is taken regardless of mode, so under AT_MOST the view fills all the space
        // it is offered.
        widthSize = MeasureSpec.getSize(widthMeasureSpec)
        heightSize = MeasureSpec.getSize(heightMeasureSpec)

        setMeasuredDimension(widthSize, heightSize)
    }
}
