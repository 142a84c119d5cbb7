// Stand-in for gotev's Speech library view (net.gotev.speech.ui.SpeechProgressView; no registry here serves it): the
// row of bars that the voice search screen shows while it listens, coloured by setColors and scaled by the RMS level.
package net.gotev.speech.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class SpeechProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var colors = intArrayOf(0xFF000000.toInt())
    private var level = 0f

    fun setColors(colors: IntArray) {
        if (colors.isNotEmpty()) this.colors = colors
        invalidate()
    }

    /** rmsdB as SpeechRecognizer reports it (about -2..10); each bar grows with it. */
    fun onRmsChanged(rmsdB: Float) {
        level = ((rmsdB + 2f) / 12f).coerceIn(0f, 1f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = colors.size
        val slot = width.toFloat() / (count * 2 + 1)
        val mid = height / 2f
        for (i in 0 until count) {
            paint.color = colors[i]
            val half = (slot / 2f) + level * (mid - slot / 2f) * (if (i % 2 == 0) 1f else 0.7f)
            val left = slot * (i * 2 + 1)
            canvas.drawRoundRect(left, mid - half, left + slot, mid + half, slot / 2f, slot / 2f, paint)
        }
    }
}
