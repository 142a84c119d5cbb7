/*
 * Dims the whole view with a translucent fill, leaving clear a rounded-rectangle window whose
 * bounds a caller supplies through setHoleRect. Each new rectangle triggers a redraw, and nothing
 * is drawn until a non-empty rectangle has been set.
 */
package pl.com.ralmetra.centauros.scannerQr.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import pl.com.ralmetra.centauros.basic.extensions.dpToPx

class ScannerHmsOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val holeRect = RectF()

    private val dimPaint = Paint().apply {
        color = Color.parseColor("#80000000") // черный с прозрачностью 50%
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val cornerRadius = 16.dpToPx

    // Установить вырезанный прямоугольник
    fun setHoleRect(rect: Rect) {
        holeRect.set(rect)
        invalidate() // перерисовать
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // An empty rectangle, including the default before setHoleRect is first called, skips
        // drawing, so the view stays fully transparent rather than dimmed.
        if (holeRect.isEmpty) return

        // Рисуем всю область view
        val path = Path()
        path.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)

        // Вырезаем прямоугольник с закругленными углами
        val roundRectPath = Path()
        roundRectPath.addRoundRect(holeRect, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)

        // DIFFERENCE subtracts the rounded hole from the full-view rectangle, so the fill darkens
        // only the area outside the hole.
        path.op(roundRectPath, Path.Op.DIFFERENCE)
        canvas.drawPath(path, dimPaint)
    }
}
