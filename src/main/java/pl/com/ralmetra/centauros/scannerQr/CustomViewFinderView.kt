/*
 * Covers the scanner preview with a translucent dark mask and cuts a transparent rounded square
 * out of its centre, sized 246 dp with 16 dp corners. Each draw stores that square as the
 * inherited framingRect and schedules a redraw of the square 16 ms later, so the drawing repeats
 * while the view is shown.
 */
package pl.com.ralmetra.centauros.scannerQr

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet

import com.journeyapps.barcodescanner.ViewfinderView

class CustomViewFinderView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) : ViewfinderView(context, attrs) {
	
	private val maskPaint = Paint().apply { this.color = Color.parseColor("#88000000") }
	
	private val cornerRadius = 16 * resources.displayMetrics.density
	private val windowSize = (246 * resources.displayMetrics.density).toInt()
	
	init {
		// A software layer lets the CLEAR transfer mode erase mask pixels inside the square.
		setLayerType(LAYER_TYPE_SOFTWARE, null)
	}
	
	override fun onDraw(canvas: Canvas) {
		// Centres the square. For example, width 1080 and density 3 give windowSize 738 and
		// frameLeft (1080 - 738) / 2 = 171.
		val frameLeft = (width - windowSize) / 2
		val frameTop = (height - windowSize) / 2
		val frameRight = frameLeft + windowSize
		val frameBottom = frameTop + windowSize
		val frame = Rect(frameLeft, frameTop, frameRight, frameBottom)
		framingRect = frame
		
		canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), maskPaint)
		
		// clear the square
		val clearPaint = Paint().apply {
			xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
			isAntiAlias = true
		}
		canvas.drawRoundRect(RectF(frame), cornerRadius, cornerRadius, clearPaint)
		
		postInvalidateDelayed(
			16L,
			frame.left,
			frame.top,
			frame.right,
			frame.bottom
		)
	}
}
