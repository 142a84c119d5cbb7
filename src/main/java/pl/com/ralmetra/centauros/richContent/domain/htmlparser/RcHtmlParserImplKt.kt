/*
 * Rewrites styled text so that no two background color spans, and separately no two text color
 * spans, cover the same characters. Each public extension copies the text into a new
 * SpannableStringBuilder, which leaves the receiver untouched. It then runs the shared loop. The
 * loop finds one span with overlaps, splits the overlapping spans around it, and rescans.
 */
package pl.com.ralmetra.centauros.richContent.domain.htmlparser

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan

internal fun Spanned.resolveBackgroundConflicts(): Spanned =
    SpannableStringBuilder(this).apply {
        resolveColorConflicts<BackgroundColorSpan>(
            getColor = { span -> span.backgroundColor },
            createSpan = { color -> BackgroundColorSpan(color) }
        )
    }

internal fun Spanned.resolveTextColorConflicts(): Spanned =
    SpannableStringBuilder(this).apply {
        resolveColorConflicts<ForegroundColorSpan>(
            getColor = { span -> span.foregroundColor },
            createSpan = { color -> ForegroundColorSpan(color) }
        )
    }

// Overlapping spans of type T are trimmed to the parts outside the current span,
// repeating until no two spans of that type overlap.
private inline fun <reified T> SpannableStringBuilder.resolveColorConflicts(
    crossinline getColor: (T) -> Int,
    crossinline createSpan: (Int) -> T
) {
    var spans = getSpans(0, length, T::class.java)
    while (true) {
        var hasChanges = false
        for (i in spans.indices) {
            val currentSpan = spans[i]
            val currentStart = getSpanStart(currentSpan)
            val currentEnd = getSpanEnd(currentSpan)
            val conflicts = findConflicts(
                editable = this,
                spans = spans,
                currentSpan = currentSpan,
                currentStart = currentStart,
                currentEnd = currentEnd
            )
            if (conflicts.isNotEmpty()) {
                resolveConflicts(
                    editable = this,
                    currentStart = currentStart,
                    currentEnd = currentEnd,
                    conflicts = conflicts,
                    getColor = { span -> getColor(span) },
                    createSpan = { color -> createSpan(color) }
                )
                hasChanges = true
                // The array is re-read after each change because removed spans are no longer
                // attached and the new pieces are missing from the old array. The scan then
                // restarts from the first span.
                spans = getSpans(0, length, T::class.java)
                break
            }
        }
        // The loop ends only after a full pass finds no overlaps, and each pass that makes a
        // change settles the overlaps of one span.
        if (!hasChanges) break
    }
}

private inline fun <reified T> findConflicts(
    editable: SpannableStringBuilder,
    spans: Array<T>,
    currentSpan: T,
    currentStart: Int,
    currentEnd: Int
): List<T> = spans
    .filter { it != currentSpan }
    .filter { span ->
        val spanStart = editable.getSpanStart(span)
        val spanEnd = editable.getSpanEnd(span)
        // Ranges are half-open, so touching spans such as 0–5 and 5–8 do not conflict. Sorting by
        // start only fixes the order of the later edits.
        spanStart < currentEnd && spanEnd > currentStart
    }
    .sortedBy { span -> editable.getSpanStart(span) }

private inline fun <reified T> resolveConflicts(
    editable: SpannableStringBuilder,
    currentStart: Int,
    currentEnd: Int,
    conflicts: List<T>,
    crossinline getColor: (T) -> Int,
    crossinline createSpan: (Int) -> T
) {
    // With a current span at 5–10 and a conflicting span at 2–15, pieces at 2–5 and 10–15 are
    // added with the conflicting color, so only the current span colors 5–10.
    conflicts.forEach { span ->
        val spanStart = editable.getSpanStart(span)
        val spanEnd = editable.getSpanEnd(span)
        if (spanStart < currentStart) {
            editable.setSpan(createSpan(getColor(span)), spanStart, currentStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (spanEnd > currentEnd) {
            editable.setSpan(createSpan(getColor(span)), currentEnd, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    // Originals are removed only after all pieces are added, because the first loop reads their
    // start and end positions. A conflict lying wholly inside the current span is simply dropped.
    conflicts.forEach { span ->
        editable.removeSpan(span)
    }
}
