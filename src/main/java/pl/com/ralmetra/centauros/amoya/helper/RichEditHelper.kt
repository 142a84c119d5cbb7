package pl.com.ralmetra.centauros.amoya.helper

import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

object RichEditHelper {

    fun toggleBold(e: Editable, start: Int, end: Int) = toggleSpan(e, start, end, StyleSpan(Typeface.BOLD))
    fun toggleItalic(e: Editable, start: Int, end: Int) = toggleSpan(e, start, end, StyleSpan(Typeface.ITALIC))
    fun toggleUnderline(e: Editable, start: Int, end: Int) = toggleSpan(e, start, end, UnderlineSpan())

    private fun <T> toggleSpan(editable: Editable, s: Int, e: Int, span: T) {
        // An empty selection is a no-op.
        if (s == e) return
        // Bold and italic are both StyleSpan, so only spans of the same style count. Any
        // overlapping matching span is removed whole, even beyond s..e.
        val existing = editable.getSpans(s, e, span!!::class.java)
            .filter { it !is StyleSpan || (span is StyleSpan && it.style == span.style) }
        if (existing.isNotEmpty()) {
            existing.forEach { editable.removeSpan(it) }
        } else {
            editable.setSpan(span, s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

}
