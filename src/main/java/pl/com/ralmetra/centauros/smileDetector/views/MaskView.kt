/*
 * A camera-overlay mask: it paints a full-size background drawable, then makes a circular hole in
 * it with a CLEAR paint and outlines that hole with a purple stroke. The hardware layer set in the
 * constructor gives the view its own layer, so CLEAR wipes only this view's pixels and whatever
 * lies beneath shows through. onSizeChanged fixes the circle geometry before the first draw, and
 * setCircleColor recolours the outline and triggers a redraw.
 */
package pl.com.ralmetra.centauros.smileDetector.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.extensions.dpToPx
class MaskView : View {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Assigned here because the colour lookup needs the constructor's context, which is why
        // the field is lateinit.
        circleStrokePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.smile_circle_stroke_purple)
            style = Paint.Style.STROKE
            strokeWidth = 6f.dpToPx
        }
        setLayerType(LAYER_TYPE_HARDWARE, null)
        loadBackground(context)
    }

    private val clearPaint: Paint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    private var backgroundDrawable: Drawable? = null

    private lateinit var circleStrokePaint: Paint

    private var circleX = 0.0f
    private var circleY = 0.0f
    private var radius = 0.0f

    private fun loadBackground(context: Context) {
        val drawable = ContextCompat.getDrawable(context, R.drawable.smile_detector_background)
        this.backgroundDrawable = drawable
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Leaves a 16dp margin on each side, e.g. w=1080px at density 3 gives (1080-96)/2 = 492px;
        // the centre sits at 40% of the height, e.g. 768px when h=1920.
        radius = (w - 32f.dpToPx) / 2
        circleX = w / 2f
        circleY = h / 2.5f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        backgroundDrawable?.run {
            // Bounds are reset on every draw so the background always stretches to the current
            // size.
            setBounds(0, 0, width, height)
            draw(canvas)
        }

        // The hole is cleared before the stroke is drawn; in the other order the clear would erase
        // the inner half of the outline.
        canvas.drawCircle(circleX, circleY, radius, clearPaint)
        canvas.drawCircle(circleX, circleY, radius, circleStrokePaint)
    }

    /**
     * Takes a resolved ARGB colour int rather than a resource id, because it is assigned straight
     * to Paint.color.
     */
    fun setCircleColor(color: Int) {
        circleStrokePaint.color = color
        invalidate()
    }
}
