/*
 * Draws a numbered-list marker in a paragraph's leading margin: every line is indented by
 * leadWidth plus gapWidth, and the "index." label is painted only on the first line.
 */
package pl.com.ralmetra.centauros.basic.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

class NumberIndentSpan(private val leadWidth: Int, private val gapWidth: Int, private val index: Int) : LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean): Int = leadWidth + gapWidth

    override fun drawLeadingMargin(
        c: Canvas,
        p: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        l: Layout?
    ) {
        if (first) {
            // Draw the number only on the first line of the paragraph
            val prevStyle = p.style
            p.style = Paint.Style.FILL
            val width = p.measureText("4.")
            c.drawText(
                "$index.",
                ((x + leadWidth) - width / 2) * dir,
                bottom - p.descent(),
                p
            )
            p.style = prevStyle
        }
    }
}
