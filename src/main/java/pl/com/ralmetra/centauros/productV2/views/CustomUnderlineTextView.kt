package pl.com.ralmetra.centauros.productV2.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class CustomUnderlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val underlinePaint = Paint().apply {
        // The colour is copied once when the view is constructed, so a later change of text colour
        // does not recolour the line.
        color = currentTextColor
        strokeWidth = 2f
    }

    private val underlineOffset = 5f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawLine(
            paddingLeft.toFloat(),
            height - underlineOffset,
            width - paddingRight.toFloat(),
            height - underlineOffset,
            underlinePaint
        )
    }
}
